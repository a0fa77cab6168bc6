package com.zentalio.common.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.CityBean

/**
 * The province column of the city picker; the selected province is highlighted on white, the
 * others are grey.
 */
class SelectProvinceAdapter(data: MutableList<CityBean>?) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_select_province, data) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.setText(R.id.tvName, item.name)
        convertSelect(holder, item)
    }

    /** A "select" payload only restyles the row. */
    override fun convert(holder: BaseViewHolder, item: CityBean, payloads: List<Any>) {
        convertSelect(holder, item)
    }

    private fun convertSelect(holder: BaseViewHolder, item: CityBean) {
        holder.setTextColor(R.id.tvName, ContextCompat.getColor(context, if (item.select) R.color.color_FF2742 else R.color.color_333333))
            .setBackgroundColor(R.id.clItem, if (item.select) 0xFFFFFFFF.toInt() else 0xFFF5F5F5.toInt())
    }
}
