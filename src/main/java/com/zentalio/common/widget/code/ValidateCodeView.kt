/*
 * Shows the entered code as a row of cells, each a FrameLayout whose first child is a digit
 * TextView and whose second child is an ImageView cursor bar. linkPanel registers mListener on a
 * CodePanel, whose adapter callbacks redraw the cells from the digit list. On the sixth digit, the
 * joined code goes to the consumer given to onInputComplete. Cursor bars take color_636363 to mark
 * a cell and color_CCCCCC otherwise.
 */
package com.zentalio.common.widget.code

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentalio.common.R
import com.zentalio.common.utils.listToString
import com.zentalio.common.widget.CustomView

class ValidateCodeView : CustomView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is the row of code cells, and child order decides which digit each cell shows.
     */
    private var llCode: LinearLayout? = null
    private var onInputComplete: ((String?) -> Unit)? = null

    private var panel: CodePanel? = null
    /**
     * Nothing is ever added here, so initCursor in clearPassword always marks cell 0.
     */
    private val strList = arrayListOf<String>()

    override fun getContentResId(): Int {
        return R.layout.layout_sms_code
    }

    override fun init() {
        super.init()
        content!!.run {
            llCode = findViewById(R.id.ll_code)
            clearText()
        }
    }

    /**
     * Also marks cell 0 with the cursor colour, and returns this so onInputComplete can be
     * chained.
     */
    fun linkPanel(panel: CodePanel): ValidateCodeView {
        this.panel = panel
        getIvCursor(true, 0)
        panel.setListener(mListener)
        return this
    }

    fun onInputComplete(consumer: (String?) -> Unit) {
        this.onInputComplete = consumer
    }

    /**
     * Requires linkPanel to have run first. The panel fires onClearPanel, and with it clearText,
     * only when digits exist; initCursor resets the bars either way.
     */
    fun clearPassword() {
        panel!!.clearPassword()
        initCursor(strList)
    }

    private fun getChild(index: Int): FrameLayout {
        return llCode!!.getChildAt(index) as FrameLayout
    }

    /**
     * Empties every cell, selects only the first TextView and gives only the first bar the cursor
     * colour.
     */
    private fun clearText() {
        for (i in 0 until llCode!!.childCount) {
            val tvNumber = getChild(i).getChildAt(0) as TextView
            tvNumber.text = ""
            tvNumber.isSelected = i == 0
            if (i != 0) {
                getIvCursor(false, i)
            } else {
                getIvCursor(true, i)
            }
        }
    }

    /**
     * With numbers ["4","7"], cells 0 and 1 show 4 and 7 with cell 1 selected and both bars in the
     * cursor colour, while later cells are blank with the plain colour. An empty list falls back
     * to clearText.
     */
    private fun fillText(numbers: MutableList<String>) {
        if (numbers.isEmpty()) {
            clearText()
            return
        }

        val max = numbers.size - 1

        for (i in 0 until llCode!!.childCount) {
            val tvNumber = getChild(i).getChildAt(0) as TextView
            val ivCursor = getChild(i).getChildAt(1) as ImageView

            if (i <= max) {
                tvNumber.text = numbers[i]
                tvNumber.isSelected = i == max
                getCursor(ivCursor)
            } else {
                tvNumber.text = ""
                tvNumber.isSelected = false
                stopFlick(ivCursor)
            }
        }
    }

    /**
     * Clears each bar's background, then colours only the cell at index strList.size as the
     * cursor.
     */
    private fun initCursor(strList: MutableList<String>) {
        for (i in 0 until llCode!!.childCount) {
            val ivCursor = getChild(i).getChildAt(1) as ImageView
            ivCursor.setBackgroundResource(0)
            if (i == strList.size) {
                getCursor(ivCursor)
            } else {
                stopFlick(ivCursor)
            }
        }
    }

    /**
     * The isCursor flag picks between the two bar colours for cell i.
     */
    private fun getIvCursor(isCursor: Boolean, i: Int) {
        val ivCursor = getChild(i).getChildAt(1) as ImageView
        if (isCursor) {
            getCursor(ivCursor)
        } else {
            stopFlick(ivCursor)
        }
    }

    private fun getCursor(imageView: ImageView?) {
        if (imageView == null) return
        imageView.setBackgroundResource(R.color.color_636363)
    }

    private fun stopFlick(imageView: ImageView?) {
        if (imageView == null) return
        imageView.setBackgroundResource(R.color.color_CCCCCC)
    }

    /**
     * Bridges the panel's adapter callbacks to this view, and all four callbacks redraw the cells.
     */
    private val mListener: CodePanelListener = object : CodePanelListener {
        override fun onInputNumber(numbers: MutableList<String>) {
            fillText(numbers)
        }

        override fun onInputComplete(numbers: MutableList<String>) {
            fillText(numbers)
            // listToString joins the six digits, and the call is skipped when no consumer has been
            // registered.
            onInputComplete?.invoke(listToString(numbers))
        }

        override fun onBackspace(numbers: MutableList<String>) {
            fillText(numbers)
        }

        override fun onClearPanel() {
            clearText()
        }
    }
}
