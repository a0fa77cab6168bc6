package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.DialogPayBean

/**
 * Payment methods with their icon and name; the selected one shows a checked mark.
 */
class DialogPayAdapter(datas: MutableList<DialogPayBean>?) :
    BaseQuickAdapter<DialogPayBean, BaseViewHolder>(R.layout.item_dialog_pay, datas) {

    override fun convert(holder: BaseViewHolder, item: DialogPayBean) {
        holder.setImageResource(R.id.ivIcon, item.icon)
            .setText(R.id.tvName, item.name)
        convertSelect(holder, item)
    }

    /** A "select" payload only redraws the check mark. */
    override fun convert(holder: BaseViewHolder, item: DialogPayBean, payloads: List<Any>) {
        convertSelect(holder, item)
    }

    private fun convertSelect(holder: BaseViewHolder, item: DialogPayBean) {
        holder.setImageResource(R.id.ivSelect, if (item.select) R.drawable.ic_check_sel else R.drawable.ic_check_def)
    }
}
