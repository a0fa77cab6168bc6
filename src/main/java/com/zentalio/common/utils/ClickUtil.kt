package com.zentalio.common.utils

import android.os.SystemClock

/**
 * Guards against double taps: a click counts only when 500 ms passed since the last counted one.
 */
object ClickUtil {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) return false
        lastClickTime = now
        return true
    }
}
