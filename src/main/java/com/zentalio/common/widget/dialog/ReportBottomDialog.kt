/*
 * Shows a full-screen bottom sheet where the user picks one report reason from a fixed list, then
 * hands the chosen ReportBean to the caller. All views are built in onCreate. The layout is
 * inflated through data binding, the reasons are fed to a ReportAdapter, and row taps keep a
 * single selection while updating reportBean. Submitting passes the current reportBean to listener
 * and closes the sheet, while the back icon closes it without calling listener.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.ReportBean
import com.zentalio.common.databinding.DialogReportBinding
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.ReportAdapter

class ReportBottomDialog(val mContext: Context, val listener: (ReportBean) -> Unit) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding: DialogReportBinding? = null
    /**
     * Refers to the item object last selected in the list, not a copy of it; it is first set in
     * onCreate, before the submit handler can run.
     */
    private lateinit var reportBean: ReportBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_report,
            null,
            false
        )
        setContentView(mBinding!!.root)

        // Stretches the sheet's window to fill the screen in both directions.
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        //设置点击外部可以关闭
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.apply {
            ivBack.onSingleClick {
                dismiss()
            }
            // The seven reason labels are fixed here, and the first is the only one built as
            // selected.
            val list = arrayListOf(
                ReportBean("违法违规", true),
                ReportBean("色情低俗", false),
                ReportBean("政治相关", false),
                ReportBean("标题党封面党", false),
                ReportBean("抽烟、辱骂等行为", false),
                ReportBean("不适合未成年观看", false),
                ReportBean("其他", false)
            )
            // the first entry starts out selected
            reportBean = list[0]
            val adapter = ReportAdapter(list).apply {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.clItem -> {
                                // Because i is incremented inside the comparison, the current
                                // item's index is i - 1 in the else branch. Tapping row 2 while
                                // row 0 is selected: item 0 fails the test and is cleared and
                                // notified at 0, then item 2 is selected, stored and notified at
                                // 2. Tapping the row that is already selected keeps it selected
                                // and notifies it again.
                                var i = 0
                                for (item in this.data) {
                                    if (i++ == position) {
                                        item.select = true
                                        reportBean = item
                                        notifyItemChanged(position, "select")
                                    } else if (item.select) {
                                        item.select = false
                                        notifyItemChanged(i - 1, "select")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            recyclerView.adapter = adapter
            tvSubmit.onSingleClick {
                listener(reportBean)
                dismiss()
            }
        }

    }



}
