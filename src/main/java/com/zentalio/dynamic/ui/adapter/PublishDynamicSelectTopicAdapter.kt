/*
 * Lists selectable topics, each row showing its title and its fiery value wrapped in a string
 * template, so that the text overload of setText is used.
 */
package com.zentalio.dynamic.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.dynamic.R

/**
 * @Description : 选择话题
 */
class PublishDynamicSelectTopicAdapter(data: MutableList<TopicItemBean>?) : BaseQuickAdapter<TopicItemBean, BaseViewHolder>(R.layout.item_publish_dynamic_select_topic,data) {
    override fun convert(holder: BaseViewHolder, item: TopicItemBean) {
        holder
            .setText(R.id.tvName,item.title)
            .setText(R.id.tvHot,"${item.fiery}")
    }
}
