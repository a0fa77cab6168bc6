package com.zentalio.common.utils.singleclick

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.OnClickListener

/**
 * A clickable span whose clicks pass the single-click check; updateDrawStateAction restyles the
 * text after the default link style.
 */
class SingleClickableSpan(
    private val listener: OnClickListener,
    private val interval: Int,
    private val isShareSingleClick: Boolean,
    private val updateDrawStateAction: (TextPaint.() -> Unit)?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.determineTriggerSingleClick(interval, isShareSingleClick, listener)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        updateDrawStateAction?.invoke(ds)
    }
}
