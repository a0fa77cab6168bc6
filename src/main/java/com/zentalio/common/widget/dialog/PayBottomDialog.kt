/*
 * Bottom sheet that lists payment options from menuList, lets the user pick one row, and reports
 * that option's clickType when the pay button is tapped. Unlike the other dialogs, the views are
 * built in onCreate, so nothing is wired until the sheet is first shown. Selection is kept in two
 * places: the select flag on each DialogPayBean, and clickType here, which is the value the
 * callback receives.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.databinding.DialogPayBottomBinding
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.DialogPayAdapter

class PayBottomDialog(
    val mContext: Context,
    private val money: String,
    private val menuList: MutableList<DialogPayBean>,
    val menuClickListener: (type: Int) -> Unit
) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private var mBinding: DialogPayBottomBinding? = null
    /**
     * Defaults to 1, so paying without tapping any row still reports a type; it is not read from
     * any item's initial select flag.
     */
    private var clickType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_pay_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)
        // The window fills the screen in both directions, not only the width.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With cancel and outside taps off, only the back icon or the pay button can close the
        // sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            ivBack.onSingleClick {
                dismiss()
            }
            val adapter = DialogPayAdapter(menuList)
            recyclerView.adapter = adapter
            adapter.addChildClickViewIds(R.id.clItem)
            adapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.clItem -> {
                            // Select the clicked item and clear any other selection
                            var c = 0
                            // Walks the whole list with the manual index c. For example, tapping
                            // position 2 while item 0 is selected sets item 2 and clickType,
                            // clears item 0, and notifies rows 0 and 2 with the "select" payload.
                            // Rows that were already unselected get no notification, and tapping
                            // the selected row again only re-notifies that row.
                            adapter.data.forEach {
                                if (c == position) {
                                    clickType = it.clickType
                                    it.select = true
                                    adapter.notifyItemChanged(position, "select")
                                } else {
                                    if (it.select) {
                                        it.select = false
                                        adapter.notifyItemChanged(c, "select")
                                    }
                                }
                                c++
                            }
                        }
                    }
                }
            }
            // The amount goes through showMoney and is set once, so the label does not change with
            // the selected option.
            tvPay.text = "确认支付 ￥${showMoney(money)}"
            tvPay.onSingleClick {
                // Passes the clickType of the last tapped row, or 1 if no row was tapped, then
                // closes the sheet.
                menuClickListener.invoke(clickType)
                dismiss()
            }
        }
    }
}
