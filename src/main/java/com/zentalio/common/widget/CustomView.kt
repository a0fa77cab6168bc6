/*
 * Abstract FrameLayout base that inflates the subclass's layout into itself from every
 * constructor. Inflation runs inside the superclass constructor, so getContentResId and any init
 * override run before the subclass's own properties are initialized.
 */
package com.zentalio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class CustomView : FrameLayout {

    protected var content: ViewGroup? = null
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    protected open fun init() {
        // Inflating with this view as the root attaches the layout and returns the root, so
        // content refers to this view itself.
        content = View.inflate(context, getContentResId(), this) as ViewGroup
    }

    protected open fun init(attrs: AttributeSet?) {
        init()
    }

    /**
     * The three-argument constructor goes straight to init(), not through the overridable
     * init(attrs).
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        init()
    }

    @LayoutRes
    protected abstract fun getContentResId(): Int

}
