/*
 * Fixed integer ids for binding variables, mapped back to names by InnerBrLookup.
 */
package com.zentalio.dynamic;

public class BR {

	public static final int _all = 0;

	public static final int activity = 1;

	public static final int fragment = 2;
}
