/*
 * Renders the chosen @ users in the same row layout as the search list: an avatar with the default
 * head fallback, the nickname, and a tick shown only while select is true.
 */
package com.zentalio.dynamic.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.UserCPBean
import com.zentalio.common.utils.loadImage
import com.zentalio.dynamic.R

class PublishDynamicSelectAtPeopleAdapter(data: MutableList<UserCPBean>?) : BaseQuickAdapter<UserCPBean, BaseViewHolder>(R.layout.item_publish_dynamic_select_at_people,data) {
    override fun convert(holder: BaseViewHolder, item: UserCPBean) {
        loadImage(context,holder.getView<ImageView>(R.id.ivHeader),item.headPortrait,R.drawable.ic_head_default)
        holder
            .setText(R.id.tvName,item.nickName)
            .setGone(R.id.ivSelect,item.select.not())
    }

    /**
     * A payload refresh touches only the tick and leaves the avatar and name as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: UserCPBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        holder.setGone(R.id.ivSelect,item.select.not())
    }
}
