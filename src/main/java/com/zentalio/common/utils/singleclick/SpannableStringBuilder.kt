/*
 * Provides the Kotlin-side form of the SingleClickUtil span helpers. Its defaults cover the
 * interval, the sharing flag and the draw action, and it returns the builder so calls can be
 * chained.
 */
package com.zentalio.common.utils.singleclick

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.View.OnClickListener

inline fun SpannableStringBuilder.onSingleClick(
        listener: OnClickListener,
        interval: Int = SingleClickUtil.singleClickInterval,
        isShareSingleClick: Boolean = true,
        noinline updateDrawStateAction: (TextPaint.() -> Unit)? = null,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // noinline keeps updateDrawStateAction a real function object so it can be passed to the span,
    // while builderAction stays inlined.
    val span = SingleClickableSpan(listener, interval, isShareSingleClick, updateDrawStateAction)

    val start = this.length
    this.builderAction()

    val end = this.length
    this.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
