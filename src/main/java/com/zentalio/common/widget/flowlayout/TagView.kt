package com.zentalio.common.widget.flowlayout

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * A null context throws here, because FrameLayout needs a non-null one.
 */
class TagView(context: Context?) : FrameLayout(context!!), Checkable {
    private var checkedState = false

    /**
     * This assumes the tag content was added as the first child. With no child, reading this
     * fails.
     */
    val tagView: View
        get() = getChildAt(0)

    /**
     * Adds the checked state to the drawable state while this view is checked.
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that CHECK_STATE can be merged in without overflowing the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only on a real change, so repeated calls with the same
        // value do no work.
        if (this.checkedState != checked) {
            this.checkedState = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun toggle() {
        setChecked(!checkedState)
    }

    companion object {
        /**
         * The check state that is merged into the drawable state.
         */
        private val CHECK_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
