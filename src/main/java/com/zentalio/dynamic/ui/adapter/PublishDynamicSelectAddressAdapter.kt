/*
 * Lists points of interest to pick an address from, one row per Poi, with its name as the title
 * and its address underneath.
 */
package com.zentalio.dynamic.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.Poi
import com.zentalio.dynamic.R

/**
 * @Description : 选择地址
 */
class PublishDynamicSelectAddressAdapter(data: MutableList<Poi>?) : BaseQuickAdapter<Poi, BaseViewHolder>(R.layout.item_pulish_dynamic_select_address,data) {
    override fun convert(holder: BaseViewHolder, item: Poi) {
        holder
            .setText(R.id.tvName,item.name)
            .setText(R.id.tvLocation,item.address)
    }
}
