/*
 * Supplies the twelve keypad keys and turns taps on them into edits of a digit list of at most six
 * entries. Each tap appends a digit or removes the last one, then reports the whole list to the
 * listener. The listener gets onInputComplete when the list reaches six, onInputNumber for other
 * additions and onClearPanel when the list empties. setListener must be called before any key is
 * tapped, since every callback asserts mListener is not null.
 */
package com.zentalio.common.widget.code

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.utils.singleclick.onSingleClick

class PanelAdapter(layoutResId: Int) : BaseQuickAdapter<PasswordItem, BaseViewHolder>(layoutResId) {
    companion object {
        /**
         * This is the number of digits that completes input, and taps beyond it are ignored.
         */
        val LEGAL_PASSWORD_COUNT = 6
    }

    private var mListener: CodePanelListener? = null

    /**
     * These are the digits entered so far, in order; the same list instance is passed to every
     * callback, so listeners see later edits to it.
     */
    private val numberList: MutableList<String>

    init {
        setNewData(generateData())
        numberList = arrayListOf()
    }

    private fun isInputComplete(): Boolean {
        return numberList.size == LEGAL_PASSWORD_COUNT
    }

    fun setListener(listener: CodePanelListener) {
        mListener = listener
    }

    /**
     * Shows the number text for digit keys and the backspace icon for the backspace key; the clear
     * key hides all three views and leaves a blank cell.
     */
    override fun convert(helper: BaseViewHolder, item: PasswordItem) {
        when (item.type) {
            PasswordItem.TYPE_NUMBER -> {
                helper.setVisible(R.id.tv_number, true)
                helper.setVisible(R.id.tv_clear, false)
                helper.setVisible(R.id.iv_backspace, false)
                helper.setText(R.id.tv_number, "${item.number}")
            }
            PasswordItem.TYPE_CLEAR -> {
                helper.setVisible(R.id.tv_clear, false)
                helper.setVisible(R.id.tv_number, false)
                helper.setVisible(R.id.iv_backspace, false)
            }
            PasswordItem.TYPE_BACKSPACE -> {
                helper.setVisible(R.id.iv_backspace, true)
                helper.setVisible(R.id.tv_clear, false)
                helper.setVisible(R.id.tv_number, false)
            }
            else -> {
                helper.setVisible(R.id.tv_number, true)
                helper.setVisible(R.id.tv_clear, false)
                helper.setVisible(R.id.iv_backspace, false)
                helper.setText(R.id.tv_number, "${item.number}")
            }
        }
        // The tap is dispatched by type the same way as the binding above; a tap on the clear cell
        // changes nothing.
        helper.getView<View>(R.id.ll_content).onSingleClick {
            when (item.type) {
                PasswordItem.TYPE_NUMBER -> {
                    onInputNumber(item)
                }
                PasswordItem.TYPE_CLEAR -> {

                }
                PasswordItem.TYPE_BACKSPACE -> {
                    onBackspace()
                }
                else -> {
                    onInputNumber(item)
                }
            }
        }
    }

    /**
     * Appends a digit unless six are already held. With five digits, a tap makes six and fires
     * onInputComplete, and any further tap returns at the first check.
     */
    private fun onInputNumber(item: PasswordItem) {
        if (isInputComplete()) return
        numberList.add(item.number)
        if (isInputComplete()) {
            mListener!!.onInputComplete(numberList)
        } else {
            mListener!!.onInputNumber(numberList)
        }
    }

    /**
     * The value of index is the position removed, so an index of 0 means the list is now empty and
     * onClearPanel fires instead of onBackspace. An empty list returns with no callback.
     */
    private fun onBackspace() {
        val index = numberList.size - 1
        if (index < 0) return

        numberList.removeAt(index)
        if (index == 0) {
            mListener!!.onClearPanel()
        } else {
            mListener!!.onBackspace(numberList)
        }
    }

    /**
     * CodePanel.clearPassword calls this; it fires no callback when no digit has been entered.
     */
    fun onClearPanel() {
        if (numberList.isEmpty()) return

        numberList.clear()
        mListener!!.onClearPanel()
    }

    /**
     * Builds keys one to twelve in order. Positions 0 to 8 give digits 1 to 9. Position 9 becomes
     * the clear key, though still labelled "10". Position 10 is relabelled "0", and position 11
     * becomes the backspace key.
     */
    private fun generateData(): MutableList<PasswordItem> {
        val data = ArrayList<PasswordItem>()
        for (i in 0 until 12) {
            val item = PasswordItem("${i + 1}")
            when (i) {
                9 -> {
                    item.type = PasswordItem.TYPE_CLEAR
                }
                10 -> {
                    item.number = "0"
                }
                11 -> {
                    item.type = PasswordItem.TYPE_BACKSPACE
                }
            }
            data.add(item)
        }
        return data
    }
}
