/*
 * Logs through android.util.Log at debug, info, error and warn levels, passing a null message as
 * empty text; the tag is passed as given.
 */
package com.zentalio.common.utils

import android.util.Log

/**
 * Tagged logging to logcat.
 */
object DemoLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "")
    }
}
