package com.zentalio.common.utils.singleclick

import android.os.SystemClock
import android.view.View
import android.view.View.OnClickListener
import java.util.WeakHashMap

/** Last accepted click of each view, and of all views that share one interval. */
private val lastClickTimes = WeakHashMap<View, Long>()
private var lastSharedClickTime = 0L

/**
 * Sets a click listener that fires at most once per interval (ms). With isShareSingleClick the
 * interval is shared by every view set this way, so two quick taps on different views fire once.
 * Null interval or flag take the defaults (data binding passes null for missing attributes).
 */
@JvmOverloads
fun View.onSingleClick(
    interval: Int? = SingleClickUtil.singleClickInterval,
    isShareSingleClick: Boolean? = true,
    listener: OnClickListener? = null
) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    setOnClickListener {
        determineTriggerSingleClick(
            interval ?: SingleClickUtil.singleClickInterval,
            isShareSingleClick ?: true,
            listener
        )
    }
}

/**
 * Runs listener for this view now, unless the previous accepted click (of this view, or of all
 * shared views) is less than interval ms ago.
 */
fun View.determineTriggerSingleClick(
    interval: Int = SingleClickUtil.singleClickInterval,
    isShareSingleClick: Boolean = true,
    listener: OnClickListener
) {
    val now = SystemClock.elapsedRealtime()
    val last = if (isShareSingleClick) lastSharedClickTime else (lastClickTimes[this] ?: 0L)
    if (last != 0L && now - last < interval) return
    if (isShareSingleClick) lastSharedClickTime = now else lastClickTimes[this] = now
    listener.onClick(this)
}
