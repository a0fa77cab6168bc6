/*
 * Builds the whole dialog in its constructor. initViews inflates the layout, sizes the window to
 * full width and centers it, fills the title and rule list, and wires the confirm button. No state
 * is kept beyond the binding, so the content is fixed at creation.
 */
package com.zentalio.message.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogSpeedDatingBinding

/**
 * Quick-match rules: the title names the call type (1 voice, otherwise video), speedRuleTxt is
 * listed one line a row, and the confirm button calls click and closes.
 */
class SpeedDatingDialog(
    context: Context,
    val callType: Int,
    val speedRuleTxt: String,
    val click: () -> Unit,
) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogSpeedDatingBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_speed_dating, null, false
        )
        // mBinding was assigned on the line above, so the non-null assertion holds.
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        mBinding?.apply {
            tvTitle.text = if (callType == 1) "语音速配规则" else "视频速配规则"
            // Rules are split on newlines, trimmed, and blank lines dropped. For example, "a\n\n b
            // " gives two rows, "a" and "b"; an empty text gives no rows.
            val rules = speedRuleTxt.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Rows use the platform one-line item layout and fill its text1 view.
            recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, rules.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(android.R.id.text1, item)
                }
            }
            tvSure.onSingleClick {
                // click runs before dismiss, so it executes while the dialog is still showing.
                click.invoke()
                dismiss()
            }
        }
    }
}
