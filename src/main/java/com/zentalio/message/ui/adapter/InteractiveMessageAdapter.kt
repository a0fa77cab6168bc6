/*
 * Binds user-operation records into item_interactive_message rows: avatar, name, VIP badge, a tip
 * chosen by opType, a relative time, and then either the record's text or its cover image.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.message.R
import com.zentalio.message.bean.UserOperateBean
import java.text.SimpleDateFormat

class InteractiveMessageAdapter(datas: MutableList<UserOperateBean>?) :
    BaseQuickAdapter<UserOperateBean, BaseViewHolder>(R.layout.item_interactive_message, datas) {
    /**
     * One formatter is shared by every row of this adapter; createTime must match its pattern once
     * the T separator is replaced by a space.
     */
    private val format= SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    override fun convert(holder: BaseViewHolder, item: UserOperateBean) {
        loadImage(context,
            holder.getView(R.id.ivHead),
            item.headPortrait,
            R.drawable.ic_head_default
        )
        holder
            .setText(R.id.tvName, item.nickName)
            .setGone(R.id.ivVIp, item.lvMember == 0)
            .setImageResource(R.id.ivVIp, R.drawable.ic_vip)
            .setText(
                R.id.tvTip,
                when (item.opType) {
                    1 -> "点赞了你的动态"
                    2 -> item.comment
                    3 -> "收藏了动态"
                    else -> "在动态中艾特了你"
                }
            )
        .setText(R.id.tvTime, TimeUtils.getRecentTimeSpanByNow(format.parse(item.createTime.replace("T"," ")).time))
        // With a cover URL only ivCover is loaded and tvContent is left untouched, so a recycled
        // view keeps whatever text it last showed.
        if (item.coverUrl.isNullOrEmpty()) {
            holder.setText(R.id.tvContent, item.content.toString())
        } else {
            loadImage(context,
                holder.getView(R.id.ivCover),
                item.coverUrl,
                R.drawable.ic_dynamic_default
            )
        }
    }
}
