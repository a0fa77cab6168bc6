/*
 * Offers static, Java-callable entry points for registering click listeners with an interval and a
 * sharing flag. The View overloads only forward to the onSingleClick and
 * determineTriggerSingleClick View extensions, passing the interval or the flag only when the
 * caller supplied one. The SpannableStringBuilder overloads build a SingleClickableSpan, let the
 * caller append text, and then attach the span over exactly the appended range.
 * singleClickInterval is the shared default read by these span builders and by the extension in
 * SpannableStringBuilder.kt.
 */
package com.zentalio.common.utils.singleclick

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.View
import android.view.View.OnClickListener

object SingleClickUtil {

    /**
     * This is the global default interval used when a call gives none, and it starts at 300. The
     * setter throws IllegalArgumentException for zero or negative values, so setting 0 throws and
     * the value stays 300.
     */
    var singleClickInterval: Int = 300
        set(value) {
            require(value > 0) { "Single click interval must be greater than 0." }
            field = value
        }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, listener: OnClickListener) {
        // interval and isShareSingleClick are left to the extension's own defaults here.
        view.onSingleClick(listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, interval: Int, listener: OnClickListener) {
        view.onSingleClick(interval, listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, isShareSingleClick: Boolean, listener: OnClickListener) {
        view.onSingleClick(isShareSingleClick = isShareSingleClick, listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, interval: Int, isShareSingleClick: Boolean, listener: OnClickListener) {
        view.onSingleClick(interval, isShareSingleClick, listener)
    }

    @JvmStatic
    @JvmOverloads
    fun determineTriggerSingleClick(view: View, listener: OnClickListener) {
        // This gets the same forwarding as onSingleClick, but to the determineTriggerSingleClick
        // extension.
        view.determineTriggerSingleClick(listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun determineTriggerSingleClick(view: View, interval: Int, listener: OnClickListener) {
        view.determineTriggerSingleClick(interval, listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun determineTriggerSingleClick(view: View, isShareSingleClick: Boolean, listener: OnClickListener) {
        view.determineTriggerSingleClick(isShareSingleClick = isShareSingleClick, listener = listener)
    }

    @JvmStatic
    @JvmOverloads
    fun determineTriggerSingleClick(view: View, interval: Int, isShareSingleClick: Boolean, listener: OnClickListener) {
        view.determineTriggerSingleClick(interval, isShareSingleClick, listener)
    }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(
            builder: SpannableStringBuilder,
            listener: OnClickListener,
            builderAction: SpannableStringBuilder.() -> Unit
    ) {
        // singleClickInterval is read when the span is built, so a later change does not affect
        // spans already made. The sharing flag is fixed to true and no draw-state action is
        // passed.
        val span = SingleClickableSpan(listener, singleClickInterval, true, null)

        // The length before builderAction marks where the clickable text starts. A builder holding
        // 5 chars that appends "Tap" gets the span over 5 to 8.
        val start = builder.length
        // If builderAction appends nothing, start equals end and the span covers an empty range.
        builder.builderAction()

        val end = builder.length
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span, while text
        // appended at the end stays outside it.
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
            builder: SpannableStringBuilder,
            interval: Int,
            listener: OnClickListener,
            builderAction: SpannableStringBuilder.() -> Unit
    ) {
        // This uses the caller's interval instead of singleClickInterval, and keeps sharing fixed
        // to true.
        val span = SingleClickableSpan(listener, interval, true, null)

        val start = builder.length
        builder.builderAction()

        val end = builder.length
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
            builder: SpannableStringBuilder,
            isShareSingleClick: Boolean,
            listener: OnClickListener,
            builderAction: SpannableStringBuilder.() -> Unit
    ) {
        // This uses the global interval together with the caller's sharing flag.
        val span = SingleClickableSpan(listener, singleClickInterval, isShareSingleClick, null)

        val start = builder.length
        builder.builderAction()

        val end = builder.length
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
            builder: SpannableStringBuilder,
            interval: Int,
            isShareSingleClick: Boolean,
            listener: OnClickListener,
            updateDrawStateAction: TextPaint.() -> Unit,
            builderAction: SpannableStringBuilder.() -> Unit
    ) {
        // This is the only SingleClickUtil overload that hands an updateDrawStateAction to the
        // span.
        val span = SingleClickableSpan(listener, interval, isShareSingleClick, updateDrawStateAction)

        val start = builder.length
        builder.builderAction()

        val end = builder.length
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
