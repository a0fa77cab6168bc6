/*
 * Draws the no-balance custom message into a chat row. The code inflates a layout and attaches it
 * to the parent. It reads the sender's member level from the message's cloud custom data to choose
 * a VIP or default bubble, and sends long presses to the given listener.
 */
package com.zentalio.common.helper.noBalance

import android.view.LayoutInflater
import android.widget.TextView
import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatJsonBean
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

object CustomNoBalanceTextTIMUIController {

    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomNoBalanceTextMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo?
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_no_balance_text, null, false)
        // The view is attached before its text and background are set, so it is already in the row
        // if parsing fails.
        parent.addMessageContentView(view)
        val msgTextTV = view.findViewById<TextView>(R.id.msg_body_tv)
        // 解析高级消息数据
        info?.run {
            try {
                val timMessage = this.timMessage
                if (timMessage != null) {
                    val jsonData = timMessage.cloudCustomData
                    val bean = Gson().fromJson(jsonData, ChatJsonBean::class.java)
                    // The text is set only after the JSON has parsed, so a parse failure leaves
                    // the layout's own text in place.
                    msgTextTV.text = "金币不足"
                    // For example, lvmember "2" gives the VIP bubble, while "0" or any other value
                    // gives the default bubble.
                    when (bean.lvmember) {
                        "1" -> msgTextTV.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "2" -> msgTextTV.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "3" -> msgTextTV.setBackgroundResource(R.drawable.bg_vip_bubble)
                        else -> msgTextTV.setBackgroundResource(R.drawable.bg_default_bubble)
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading or parsing the custom data, such as malformed JSON,
                // falls back to the default bubble.
                msgTextTV.setBackgroundResource(R.drawable.bg_default_bubble)
            }
        }
        view.setOnLongClickListener {
            onItemLongClickListener?.onMessageLongClick(
                it,
                position,
                info
            )
            // Returning false leaves the long click unconsumed, so other long-click handling on
            // the view can still run.
            false
        }
    }
}
