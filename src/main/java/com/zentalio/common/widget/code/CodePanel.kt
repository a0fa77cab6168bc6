/*
 * A keypad view that inflates its layout, gives the panel frame a slide-up animation of 600 ms and
 * fills a three-column grid with the keys of a PanelAdapter. setListener and clearPassword only
 * forward to that adapter, so both need init to have created panelAdapter first, or the non-null
 * assertion throws.
 */
package com.zentalio.common.widget.code

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentalio.common.R
import com.zentalio.common.widget.CustomView

class CodePanel : CustomView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var panelAdapter: PanelAdapter? = null

    override fun getContentResId(): Int {
        return R.layout.layout_code_panel
    }

    override fun init() {
        super.init()

        content!!.run {
            val flPanel = findViewById<FrameLayout>(R.id.fl_panel)
            // The animation is attached to the frame rather than started here.
            flPanel.animation = moveToViewLocation()

            val rv = findViewById<RecyclerView>(R.id.rv)
            panelAdapter = PanelAdapter(R.layout.item_code_panel)
            // Three columns turn the twelve keys from generateData into four rows.
            rv.layoutManager = GridLayoutManager(this@CodePanel.context, 3)
            rv.addItemDecoration(GridItemDecoration(3))
            rv.adapter = panelAdapter
        }
    }

    /**
     * X stays fixed while Y goes from one full own height below (1.0 relative to self) to the
     * final place (0.0), so the frame rises into view.
     */
    private fun moveToViewLocation(): TranslateAnimation {
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        mHiddenAction.duration = 600
        return mHiddenAction
    }

    fun setListener(listener: CodePanelListener) {
        // The adapter keeps the listener and calls it on every key edit.
        panelAdapter!!.setListener(listener)
    }

    fun clearPassword() {
        panelAdapter!!.onClearPanel()
    }
}
