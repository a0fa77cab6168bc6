// Stand-in for the carrier one-tap login SDK (RichAuth) AuthConstants.
package com.rich.oauth.util;

public class AuthConstants {
    public static final int AUTHUNCHECKWAY_TOAST = 0;
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;
}
