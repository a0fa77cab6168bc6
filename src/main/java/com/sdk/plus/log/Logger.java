package com.sdk.plus.log;

import android.util.Log;

/** The SDK's log lines (tags WUS_*). */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
