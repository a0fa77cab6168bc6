/*
 * Draws a chat-up custom message into a message row. It inflates the content layout and chooses
 * the left or right play icon and the tips text by comparing the sender with the current user. It
 * renders the text with emoji and picks the bubble from the lvmember field of the message's
 * cloudCustomData JSON. Long presses go to the list's listener.
 */
package com.zentalio.common.helper.accostedMsg

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.utils.DemoLog
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlin.jvm.JvmStatic

/**
 * Demo定制化消息UI处理类，用于处理自定义消息渲染。
 *
 */
object CustomChatUpTIMUIController {

    /**
     * 展示自定义消息
     *
     * @param myInfoBean 我方用户的用户信息
     * @param parent 父容器，
     * @param data 消息对象
     * @param position 位置，用于长按删除等
     */
    @JvmStatic
    fun onDraw(myInfoBean: MyInfoBean, parent: ICustomMessageViewGroup, data: CustomChatUpMessage, position: Int, onItemLongClickListener: MessageLayout.OnItemLongClickListener?, info: MessageInfo) {
        // 1. 将自定义消息的消息内容添加到父容器中
        val view: View = LayoutInflater.from(ModuleApplication.instance).inflate(R.layout.message_adapter_content_accost, null, false)
        // The view is attached before it is filled, so it stays in the row even when step 2
        // throws.
        parent.addMessageContentView(view)

        val contentLl = view.findViewById<LinearLayout>(R.id.accost_content_ll)
        val msgTv = view.findViewById<TextView>(R.id.accost_msg_tv)
        val tvRedPackTips = view.findViewById<TextView>(R.id.tv_redpack_tips)
        val audioPlayIcTv = view.findViewById<ImageView>(R.id.audio_play_iv_left)
        val audioPlayIcTv2 = view.findViewById<ImageView>(R.id.audio_play_iv_right)
        // IDs are compared as strings, so the numeric userId is converted. The user's own messages
        // show the left icon and hide the tips, and other messages do the reverse.
        if (data.sendUserId == myInfoBean.userId.toString()) {
            audioPlayIcTv.visibility = View.VISIBLE
            audioPlayIcTv2.visibility = View.GONE
            tvRedPackTips.visibility  = View.GONE
        } else{
            tvRedPackTips.visibility  = View.VISIBLE
            audioPlayIcTv.visibility = View.GONE
            audioPlayIcTv2.visibility = View.VISIBLE
        }
        // 2. 初始化View情况，填充自定义消息的数据
        try {
            val timMessage = info.getTimMessage()
            // When there is no underlying message, none of this block runs, so the text stays
            // unset and the layout's own background is kept.
            timMessage?.let {
                val chatJsonBean = Gson().fromJson(timMessage.cloudCustomData, ChatJsonBean::class.java)
                DemoLog.d("xxlfc", "CustomChatUpTIMUIController-- chatJsonBean :${chatJsonBean}")
                FaceManager.handlerEmojiText(msgTv, data.message, false) //表情渲染
                // lvmember values "1", "2" and "3" all give bg_vip_bubble, so "2" gives the VIP
                // bubble. Any other value, including null, gives the default bubble.
                when (chatJsonBean.lvmember) {
                    "1" -> msgTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "2" -> msgTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "3" -> msgTv.setBackgroundResource(R.drawable.bg_vip_bubble)
                    else -> msgTv.setBackgroundResource(R.drawable.bg_default_bubble)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when parsing cloudCustomData throws, or when it yields no bean and reading
            // lvmember fails; the default bubble is then applied.
            msgTv.setBackgroundResource(R.drawable.bg_default_bubble)
            DemoLog.d("xxlfc", "CustomChatUpTIMUIController-- Exception :${e}")
        }

        // 3. 配置自定义消息的事件
        view.setOnLongClickListener { v ->
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, info)
            }
            // Returning false reports the long press as not consumed.
            false
        }

    }
}
