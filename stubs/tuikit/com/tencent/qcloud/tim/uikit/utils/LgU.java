// Stand-in for the chat kit's log helper LgU
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class LgU {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void more(String tag, String msg) {
        String s = String.valueOf(msg);
        for (int i = 0; i < s.length(); i += 3000) Log.d(tag, s.substring(i, Math.min(s.length(), i + 3000)));
    }
}
