/*
 * Binds ConversationMessageHeadBean rows, each showing a name, an icon picked by its type, and
 * either a message count or a right arrow.
 */
package com.zentalio.message.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.ConversationMessageHeadBean
import com.zentalio.message.R

/**
 * 会话页头部
 */
class ConversationHeadAdapter(data: MutableList<ConversationMessageHeadBean>?) :
    BaseQuickAdapter<ConversationMessageHeadBean, BaseViewHolder>(R.layout.item_conversation_message_head, data) {

    override fun convert(holder: BaseViewHolder, item: ConversationMessageHeadBean) {
        // Count and arrow exclude each other: a count of 3 shows the number and hides the arrow,
        // while 0 or less hides the number and shows the arrow.
        holder.setText(R.id.tvCount, item.messageCount.toString())
            .setGone(R.id.tvCount, item.messageCount <= 0)
            .setGone(R.id.ivRight, item.messageCount > 0)
            .setText(R.id.tvName, item.name)
        // Types 1 to 3 set one of three drawables; any other type sets no image in this method.
        when (item.type) {
            1 -> holder.setImageResource(R.id.iv, R.drawable.ic_conversation_message_1)
            2 -> holder.setImageResource(R.id.iv, R.drawable.ic_conversation_message_2)
            3 -> holder.setImageResource(R.id.iv, R.drawable.ic_conversation_message_3)
        }
        // vLine2 shows only on the row at absolute adapter position 2, the third position counted
        // from the start of the RecyclerView's adapter.
        holder.setGone(R.id.vLine2, holder.absoluteAdapterPosition != 2)
    }
}
