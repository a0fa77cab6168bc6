/*
 * Fixed integer ids for binding variable names, mapped back to strings by InnerBrLookup.
 */
package com.zentalio.home;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;
}
