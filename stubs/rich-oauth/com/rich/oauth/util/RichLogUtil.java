// Stand-in for the carrier one-tap login SDK (RichAuth) RichLogUtil.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    public static void e(String message) {
        Log.e("RichAuth", String.valueOf(message));
    }
}
