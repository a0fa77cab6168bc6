/*
 * Binds each instant message to one marquee row by converting it to MessageInfo, choosing the
 * content text, then filling in the sender name and avatar. Messages whose type is above 275 get
 * their text from the registered conversation listeners. All other messages show their extra text
 * after emoji handling and HTML parsing.
 */
package com.zentalio.common.widget.floatView

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.zentalio.common.R
import com.zentalio.common.utils.loadImage
import com.zentalio.common.widget.marqueeview.CommonAdapter
import com.zentalio.common.widget.marqueeview.ViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCommonHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class MarqueeViewAdapter(val context: Context, datas: MutableList<V2TIMMessage>?) :
    CommonAdapter<V2TIMMessage>(context, R.layout.item_new_message, datas) {
    override fun convert(viewHolder: ViewHolder, item: V2TIMMessage, position: Int) {
        val tvcontent = viewHolder.getView(R.id.tvContent) as TextView
        val messageinfo: MessageInfo =
            MessageInfoUtil.TIMMessage2MessageInfo(item)
        //自定义消息类型
        if (messageinfo.msgType > 275) {
            // Listeners are asked in registration order, and the first non-null string wins. If
            // every listener returns null, this branch leaves tvContent's text unchanged.
            for (listener in TUIKitListenerManager.getInstance().getTUIConversationListeners()) {
                val conversationDisplayString: CharSequence? =
                    listener.getConversationDisplayString(messageinfo)
                if (conversationDisplayString != null) {
                    tvcontent.text = conversationDisplayString
                    break
                }
            }
        } else {
            // The emoji pass runs before HTML parsing, so any markup it produces is rendered by
            // fromHtml.
            tvcontent.text = Html.fromHtml(ConversationCommonHolder.emojiJudge(messageinfo.getExtra().toString()))
        }
        viewHolder.setText(R.id.tvName,item.nickName)
        // The avatar comes from the message's face URL and is loaded into ivCover with this
        // adapter's context.
        loadImage(context,  viewHolder.getView(R.id.ivCover) as ImageView, item.faceUrl)

    }

}
