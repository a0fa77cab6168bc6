/*
 * Binds quick-reply text items into item_fast_reply rows. Each bind gives the row's container a
 * fresh accessibility delegate, then renders the item's content into tvContent through
 * FaceManager's emoji handling.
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

class FastReplyAdapter(datas: MutableList<ChatTextBean>?) :
    BaseQuickAdapter<ChatTextBean, BaseViewHolder>(R.layout.item_fast_reply, datas) {
    override fun convert(holder: BaseViewHolder, item: ChatTextBean) {
        val clItem=holder.getView<SecConstraintLayout>(R.id.clItem)
        // Swallow every accessibility action on the item
        clItem.accessibilityDelegate=object :View.AccessibilityDelegate(){
            // Returning true without calling super reports every action as handled, so the view's
            // default handling of that action never runs.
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
