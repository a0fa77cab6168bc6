/*
 * Binds share targets in which type 1 is a chat conversation drawn by ConversationIconView and any
 * other type is a plain icon resource, each with a name label.
 */
package com.zentalio.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.DynamicShareDialogBean
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView

class DynamicShareAdapter(datas: MutableList<DynamicShareDialogBean>?) :
    BaseQuickAdapter<DynamicShareDialogBean, BaseViewHolder>(R.layout.item_share_menu, datas) {
    override fun convert(holder: BaseViewHolder, item: DynamicShareDialogBean){
        if (item.type==1){
            holder.getView<ConversationIconView>(R.id.conversation_icon).apply {
                setRadius(360)
                setConversation(item.conversationInfo)
            }
            // Both views are set on every bind because holders are recycled between the two kinds;
            // without this, a reused holder could show both views or neither.
            holder.setGone(R.id.conversation_icon,false).setGone(R.id.ivHeader,true)
        }else{
            holder.setGone(R.id.conversation_icon,true).setGone(R.id.ivHeader,false).setImageResource(R.id.ivHeader,item.icon)
        }
        holder.setText(R.id.tvName,item.name)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: DynamicShareDialogBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // The payload path sets the resource icon and the name for every type and leaves
        // visibility as the full bind left it.
        holder.setImageResource(R.id.ivHeader,item.icon)
            .setText(R.id.tvName,item.name)

    }
}
