/*
 * Binds chat-phrase items into item_more_chat_trick rows. Each bind installs a new accessibility
 * delegate on the row container, then renders the content into tvContent with FaceManager's emoji
 * handling.
 */
package com.zentalio.message.ui.adapter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.widget.SecConstraintLayout
import com.zentalio.message.R
import com.tencent.qcloud.tim.uikit.component.face.FaceManager

class MoreChatTrickAdapter(datas: MutableList<ChatTextBean>?) :
    BaseQuickAdapter<ChatTextBean, BaseViewHolder>(R.layout.item_more_chat_trick, datas) {
    override fun convert(holder: BaseViewHolder, item: ChatTextBean) {
        val clItem=holder.getView<SecConstraintLayout>(R.id.clItem)
        // Swallow every accessibility action on the item
        clItem.accessibilityDelegate=object :View.AccessibilityDelegate(){
            // Returning true without calling super marks each requested action handled, so the
            // view's default handling never runs.
            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                return true
            }
        }
        FaceManager.handlerEmojiText(holder.getView(R.id.tvContent),item.content, false);
    }

}
