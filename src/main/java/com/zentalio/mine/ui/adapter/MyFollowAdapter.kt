/*
 * Shows followed users as an avatar and a nickname, and passes the default head drawable to
 * loadImage. There is no payload path, so every refresh rebinds the whole row.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.FollowBean
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R

class MyFollowAdapter(data: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_my_follow, data) {
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        loadImage(context,holder.getView(R.id.ivHeader),item.headPortrait,R.drawable.ic_head_default)
        holder.setText(R.id.tvName,item.nickName)

    }
}
