package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.ReportBean

/**
 * Report reasons, one per row; the chosen one shows a checked mark.
 */
class ReportAdapter(datas: MutableList<ReportBean>?) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_report, datas) {

    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        holder.setText(R.id.tvName, item.name)
        convertSelect(holder, item)
    }

    /** A "select" payload only redraws the check mark. */
    override fun convert(holder: BaseViewHolder, item: ReportBean, payloads: List<Any>) {
        convertSelect(holder, item)
    }

    private fun convertSelect(holder: BaseViewHolder, item: ReportBean) {
        holder.setImageResource(R.id.ivSelect, if (item.select) R.drawable.ic_check_sel else R.drawable.ic_check_def)
    }
}
