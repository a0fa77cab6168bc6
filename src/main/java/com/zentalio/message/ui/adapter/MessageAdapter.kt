/*
 * Binds system messages into item_message rows: title, content, a shortened timestamp, an unread
 * dot and an icon picked from dycType.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.message.R
import com.zentalio.message.bean.MyMessageBean
import java.text.SimpleDateFormat

class MessageAdapter(datas: MutableList<MyMessageBean>?) : BaseQuickAdapter<MyMessageBean,BaseViewHolder>(R.layout.item_message,datas) {
    override fun convert(holder: BaseViewHolder, item: MyMessageBean) {
       holder.setText(R.id.tvName,item.title)
           .setText(R.id.tvTip,item.content)
           .setText(R.id.tvTime, SimpleDateFormat("MM-dd HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.createTime.replace("T"," "))))
           .setGone(R.id.view,item.isRead==1)
        // Icon chosen by message type
        when (item.dycType) {
            1 -> {
                holder.setImageResource(
                    R.id.iv,
                    if (item.title.contains("审核通过")) R.drawable.ic_message_dynamic_pass
                    else R.drawable.ic_message_dynamic_fail
                )
            }
            2 -> {
                holder.setImageResource(
                    R.id.iv,
                    if (item.title.contains("推荐")) R.drawable.ic_message_launch_complete else
                        if (item.title.contains("审核拒绝")) R.drawable.ic_message_dynamic_fail
                        else R.drawable.ic_message_dynamic_pass
                )
            }
            7->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_gift)
            }
            8->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_money)
            }
            13->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_box)
            }
            9->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_heartbeat)
            }
            10->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_quite_group)
            }
            11->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_vip)
            }
            15->{
                holder.setImageResource(R.id.iv, R.drawable.ic_message_report)
            }
            else -> {
                holder.setImageResource(R.id.iv, R.drawable.ic_message_dynamic_pass)
            }
        }

    }

    override fun convert(
        holder: BaseViewHolder,
        item: MyMessageBean,
        payloads: List<Any>
    ) {
        // Payload rebinds refresh only the unread dot, leaving text, time and icon as last bound.
        super.convert(holder, item, payloads)
        holder.setGone(R.id.view,item.isRead==1)
    }
}
