/*
 * Shows each topic from the search results as a row with its title and its fiery count rendered as
 * text.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.home.R

class SearchTopicAdapter(data: MutableList<TopicItemBean>?)
    : BaseQuickAdapter<TopicItemBean, BaseViewHolder>(R.layout.item_search_topic, data) {

    override fun convert(holder: BaseViewHolder, item: TopicItemBean) {
        holder.setText(R.id.tvName, item.title)
            .setText(R.id.tvHot, item.fiery.toString())
    }
}
