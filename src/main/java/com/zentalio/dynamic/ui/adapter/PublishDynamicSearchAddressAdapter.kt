/*
 * Lists the address tips returned by the map search service, one row per Tip, with its name as the
 * title and its district on the second line.
 */
package com.zentalio.dynamic.ui.adapter

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.dynamic.R

/**
 * @Description : 搜索地址
 */
class PublishDynamicSearchAddressAdapter(data: MutableList<Tip>?) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_publish_dynamic_search_address,data) {
    override fun convert(holder: BaseViewHolder, item: Tip) {
        holder
            .setText(R.id.tvName,item.name)
            .setText(R.id.tvLocation,item.district)
    }
}
