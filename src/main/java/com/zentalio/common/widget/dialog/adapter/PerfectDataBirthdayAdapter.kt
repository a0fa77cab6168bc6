/*
 * Binds PerfectDataBirthdayBean items into the same item_age_filter layout the age filter uses. It
 * shows the birthday as text and styles tvName by item.select: ef1f64 background with white text
 * when selected, f5f5f5 with 666666 otherwise.
 */
package com.zentalio.common.widget.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.PerfectDataBirthdayBean

class PerfectDataBirthdayAdapter(datas : MutableList<PerfectDataBirthdayBean>?) : BaseQuickAdapter<PerfectDataBirthdayBean, BaseViewHolder>(
    R.layout.item_age_filter,
    datas
){

    override fun convert(holder: BaseViewHolder, item: PerfectDataBirthdayBean) {
        holder.setText(R.id.tvName,item.birthday.toString())
            .setBackgroundResource(R.id.tvName,
                if (item.select) R.drawable.bg_ef1f64_r16 else R.drawable.bg_f5f5f5_r16)
            .setTextColor(R.id.tvName,
                ContextCompat.getColor(context,if (item.select) R.color.color_FFFFFF else R.color.color_666666))
    }

    /**
     * Payload-carrying updates only restyle the label from item.select and leave the birthday text
     * untouched, so a selection toggle needs no full rebind.
     */
    override fun convert(holder: BaseViewHolder, item: PerfectDataBirthdayBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(R.id.tvName,
            if (item.select) R.drawable.bg_ef1f64_r16 else R.drawable.bg_f5f5f5_r16)
            .setTextColor(R.id.tvName,
                ContextCompat.getColor(context,if (item.select) R.color.color_FFFFFF else R.color.color_666666))
    }
}
