/*
 * Shows long text either collapsed to a set number of lines, ending in "..." and a colored suffix,
 * or in full with a different colored suffix. The full string is kept in mText. The first layout
 * whose line count exceeds the collapsed limit calls applyState, which rebuilds the shown text
 * from mText as a SpannableString and posts it. Clicks toggle mExpanded either anywhere on the
 * view or, in suffix-trigger mode, only on the suffix span, and most property setters rerun
 * applyState.
 */
package com.zentalio.common.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.zentalio.common.R

class CollapsibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandedListener {
        fun expand(isExpand: Boolean)
    }

    /**
     * Starts false, so the first applyState from onLayout shows the collapsed form.
     */
    private var mExpanded = false
    private var mSuffixColor = Color.BLUE
    private var mCollapsedLines = 1

    /**
     * Set on construction, by setFullString and by collapsedLines; onLayout clears it only once
     * the text exceeds the collapsed limit, so it keeps rechecking while the text fits.
     */
    private var mShouldInitLayout = true

    /**
     * Gates only the whole-view toggle in mClickListener; the suffix span and the isExpanded
     * setter ignore it.
     */
    private var allowExpand = true

    // custom click listener
    private var mCustomClickListener: OnClickListener? = null

    // default: show all
    private var mCollapsedText: String? = " Show All"

    // default: hide
    private var mExpandedText: String? = " Hide"

    /**
     * Registered as the view's real click listener: the caller's listener runs first on every
     * click, then the state toggles only when expanding is allowed and suffix-trigger mode is off.
     */
    private val mClickListener = OnClickListener { v ->
        mCustomClickListener?.onClick(v)

        if (!allowExpand || mSuffixTrigger) return@OnClickListener

        mExpanded = !mExpanded
        applyState(mExpanded)
    }

    /**
     * Attached over the suffix only in suffix-trigger mode, which the check inside matches.
     */
    private val mClickSpanListener = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (mSuffixTrigger) {
                mExpanded = !mExpanded
                applyState(mExpanded)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the suffix looking like plain colored text rather than an underlined link.
            ds.isUnderlineText = false
        }
    }

    // true: only a click on the suffix toggles the state.
    private var mSuffixTrigger = false

    /**
     * Unmodified full text; the shown text may be truncated, so every collapse starts from this
     * value.
     */
    private var mText: String? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView, defStyleAttr, 0)
        mSuffixColor = typedArray.getColor(R.styleable.CollapsibleTextView_suffixColor, Color.BLUE)
        mCollapsedLines = typedArray.getInt(R.styleable.CollapsibleTextView_collapsedLines, 1)
        mCollapsedText = typedArray.getString(R.styleable.CollapsibleTextView_collapsedText)
        if (TextUtils.isEmpty(mCollapsedText)) mCollapsedText = " Show All"
        mExpandedText = typedArray.getString(R.styleable.CollapsibleTextView_expandedText)
        if (TextUtils.isEmpty(mExpandedText)) mExpandedText = " Hide"
        mSuffixTrigger = typedArray.getBoolean(R.styleable.CollapsibleTextView_suffixTrigger, false)
        allowExpand = typedArray.getBoolean(R.styleable.CollapsibleTextView_allowExpand, true)
        mText = text?.toString()

        // Needed for the ClickableSpan on the suffix to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        // Calls super because the override below only stores the caller's listener.
        super.setOnClickListener(mClickListener)
    }

    private fun applyState(expanded: Boolean) {
        // With no text there is nothing to build, and the listener is not notified.
        if (TextUtils.isEmpty(mText)) return
        expandedListener?.expand(expanded)

        var text: String? = mText
        val suffixText: String?
        // collapsed
        if (!expanded) {

            // A limit below 1 throws instead of reading a negative line index.
            if (mCollapsedLines - 1 < 0) {
                throw RuntimeException("CollapsedLines must equal or greater than 1")
            }
            // Character offset just past the last collapsed line, read from the layout of the
            // currently shown text.
            var lineEnd = layout.getLineEnd(mCollapsedLines - 1)
            suffixText = mCollapsedText!!
            // Backs off by the suffix length plus one to leave room; e.g. lineEnd 40 with " Show
            // All" (9 chars) gives 30, kept only when positive.
            val i = lineEnd - suffixText.length - 1
            if (i > 0) lineEnd = i
            val paint = paint

            // Width of all collapsed lines treated as one line; e.g. 2 lines, measuredWidth 500
            // and padding 20 on each side give 920.
            val layoutWidth = mCollapsedLines * (measuredWidth - paddingLeft - paddingRight)

            // shorten the text until text and suffix fit into the collapsed lines
            while (paint.measureText(text!!.substring(0, lineEnd) + suffixText) > layoutWidth) {
                lineEnd--
            }

            // Truncated prefix plus an ellipsis; the suffix is added when the spannable is built.
            text = "${text.substring(0, lineEnd)}..."
        } else {
            // expanded
            suffixText = mExpandedText
        }

        // change text color
        val ssb = SpannableString(text + suffixText)

        // The suffix range starts right after the text and its end is exclusive.
        if (mSuffixTrigger) {
            ssb.setSpan(mClickSpanListener, text!!.length, text.length + suffixText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        ssb.setSpan(
                ForegroundColorSpan(mSuffixColor),
                text!!.length,
                text.length + suffixText!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Deferred to the view's message queue; this setText leaves mText unchanged, and with
        // mShouldInitLayout cleared the following layout does not collapse again.
        post { setText(ssb) }
    }

    /**
     * Receives the new state at the start of each applyState that has text, including the first
     * collapse from onLayout.
     */
    private var expandedListener: ExpandedListener? = null
    fun setExpandedListener(listener: ExpandedListener?) {
        expandedListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!mShouldInitLayout) return

        // Text within the limit is left as it is, without a suffix.
        if (lineCount <= mCollapsedLines) return

        mShouldInitLayout = false

        // default is collapsed
        applyState(mExpanded)
    }

    /**
     * Replaces both the stored full text and the shown text, and re-arms the collapse check for
     * the next layout.
     */
    fun setFullString(str: String?) {
        mText = str
        mShouldInitLayout = true
        text = str
    }

    /**
     * Stores the listener for mClickListener to call; the internal listener stays registered.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mCustomClickListener = l
    }

    var isExpanded: Boolean
        get() = mExpanded
        set(expand) {
            // Same state means no rebuild and no listener call.
            if (mExpanded == expand) return
            mExpanded = expand
            applyState(mExpanded)
        }

    /**
     * This setter and the suffix-trigger and text setters below rebuild the shown text at once
     * from mText in the current state.
     */
    var suffixColor: Int
        get() = mSuffixColor
        set(@ColorInt color) {
            mSuffixColor = color
            applyState(mExpanded)
        }

    var collapsedLines: Int
        get() = mCollapsedLines
        set(lines) {
            mCollapsedLines = lines
            // Shows the full text again and re-arms the check, so the next layout compares the
            // line count with the new limit.
            mShouldInitLayout = true
            text = mText
        }

    var isSuffixTrigger: Boolean
        get() = mSuffixTrigger
        set(trigger) {
            mSuffixTrigger = trigger
            applyState(mExpanded)
        }

    var collapsedText: String?
        get() = mCollapsedText
        set(text) {
            mCollapsedText = text
            applyState(mExpanded)
        }

    var expandedText: String?
        get() = mExpandedText
        set(text) {
            mExpandedText = text
            applyState(mExpanded)
        }
}
