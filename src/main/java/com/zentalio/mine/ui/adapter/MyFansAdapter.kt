/*
 * Lists followers with avatar and nickname. tvFollow reads 已回关 only when isMutual is exactly 1,
 * and 回关 for any other value. The payload convert rewrites only that label, so a follow-back
 * toggle refreshes the row without reloading the avatar.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.FollowBean
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R

class MyFansAdapter(data: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_my_fans, data) {
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        loadImage(context,holder.getView(R.id.ivHeader),item.headPortrait,R.drawable.ic_head_default)
        holder.setText(R.id.tvName,item.nickName)
            .setText(R.id.tvFollow,if (item.isMutual == 1) "已回关" else "回关")

    }

    override fun convert(holder: BaseViewHolder, item: FollowBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.tvFollow,if (item.isMutual == 1) "已回关" else "回关")
    }
}
