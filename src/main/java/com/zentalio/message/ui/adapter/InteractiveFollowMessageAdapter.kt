/*
 * Binds follow records into item_interactive_follow_message rows, loading the avatar with a
 * default-head fallback and setting the nickname.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.FollowBean
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R

class InteractiveFollowMessageAdapter(datas: MutableList<FollowBean>?) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_interactive_follow_message, datas) {
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        loadImage(context,
            holder.getView(R.id.ivHead),
            item.headPortrait,
            R.drawable.ic_head_default
        )
        holder
            .setText(R.id.tvName, item.nickName)
            .setGone(R.id.ivVIp, item.lvMember == 0)
            .setImageResource(R.id.ivVIp, R.drawable.ic_vip)
    }
}
