/*
 * Binds AgeFilterBean items to a single tvName label that shows the name and takes its style from
 * item.select: the ef1f64 drawable with white text when selected, the f5f5f5 drawable with 666666
 * text otherwise.
 */
package com.zentalio.common.widget.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.AgeFilterBean

class HomeAgeFilterAdapter(datas : MutableList<AgeFilterBean>?) : BaseQuickAdapter<AgeFilterBean, BaseViewHolder>(
    R.layout.item_age_filter,
    datas
){

    override fun convert(holder: BaseViewHolder, item: AgeFilterBean) {
        holder.setText(R.id.tvName,item.name)
            .setBackgroundResource(R.id.tvName,
                if (item.select) R.drawable.bg_ef1f64_r16 else R.drawable.bg_f5f5f5_r16)
            .setTextColor(R.id.tvName,
                ContextCompat.getColor(context,if (item.select) R.color.color_FFFFFF else R.color.color_666666))
    }

    /**
     * Runs for partial updates that carry a payload. It redoes only the select-dependent
     * background and text colour and leaves the name as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: AgeFilterBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(R.id.tvName,
            if (item.select) R.drawable.bg_ef1f64_r16 else R.drawable.bg_f5f5f5_r16)
            .setTextColor(R.id.tvName,
                ContextCompat.getColor(context,if (item.select) R.color.color_FFFFFF else R.color.color_666666))
    }
}
