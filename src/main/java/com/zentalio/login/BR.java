/*
 * Integer ids for the login module's bindable names; 0 denotes every property at once.
 */
package com.zentalio.login;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;
}
