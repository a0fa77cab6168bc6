/*
 * Binds gift quantity choices as labels that are red with a red outline when selected and grey on
 * a clear background otherwise. The payload bind reapplies only these two styles and leaves the
 * number text as it was bound.
 */
package com.zentalio.common.widget.dialog.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.GiftNumberBean

class GiftNumberAdapter(datas:MutableList<GiftNumberBean>?):BaseQuickAdapter<GiftNumberBean, BaseViewHolder>(R.layout.item_gift_number,datas) {
    override fun convert(holder: BaseViewHolder, item: GiftNumberBean) {
        holder.setText(R.id.tvNumber, item.number.toString())
            .setTextColor(R.id.tvNumber,ContextCompat.getColor(context,if (item.select) R.color.color_FF2742 else R.color.color_6A707B))
            .setBackgroundResource(R.id.tvNumber, if (item.select) R.drawable.bg_line_ff2742_r14 else R.drawable.bg_00000000_r14)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GiftNumberBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Uses the same colour and background choice as the full bind, so both places must change
        // together if the selection style changes.
        holder.setTextColor(R.id.tvNumber,ContextCompat.getColor(context,if (item.select) R.color.color_FF2742 else R.color.color_6A707B))
            .setBackgroundResource(R.id.tvNumber, if (item.select) R.drawable.bg_line_ff2742_r14 else R.drawable.bg_00000000_r14)

    }
}
