/*
 * Builds the view of a received text message in a chat row. It renders the text with emoji through
 * FaceManager and picks the bubble background from the lvmember field in the message's
 * cloudCustomData JSON. Long presses are forwarded to the list's listener.
 */
package com.zentalio.common.helper.receiveText

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatJsonBean
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 自定义消息控制器
 */
object CustomReceiveTextTIMUIController {

    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomReceiveTextMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo?
    ) {
        val rootView: View = LayoutInflater.from(ModuleApplication.instance).inflate(R.layout.layout_custom_message_receive_text, null, false)
        parent.addMessageContentView(rootView)

        val msgBodyTv = rootView.findViewById<TextView>(R.id.msg_body_tv)
        // The text is set only inside this block, after the JSON parses. A null info or timMessage
        // skips the block, and a parse error lands in the catch, which sets only the default
        // bubble.
        try {
            info?.timMessage?.let { timMessage ->
                val jsonInfo = Gson().fromJson(timMessage.cloudCustomData, ChatJsonBean::class.java)
                FaceManager.handlerEmojiText(msgBodyTv, data.content, false)
                // Members "1", "2" and "3" share the VIP bubble; any other value, null included,
                // gets the default bubble.
                when (jsonInfo.lvmember) {
                    "1" -> msgBodyTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "2" -> msgBodyTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "3" -> msgBodyTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    else -> msgBodyTv.setBackgroundResource(R.drawable.bg_default_bubble)
                }
            }
        } catch (e: Exception) {
            msgBodyTv.setBackgroundResource(R.drawable.bg_default_bubble)
        }

        // Errors from the listener are printed and swallowed; returning false keeps the press
        // unconsumed.
        rootView.setOnLongClickListener { v ->
            try {
                onItemLongClickListener?.onMessageLongClick(v, position, info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
    }

}
