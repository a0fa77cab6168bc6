/*
 * Renders a call duration message: it inflates the call time layout, writes the duration, picks
 * the bubble from the message's member level, and wires click and long press. The call icon sits
 * on the right when the message's fromUser equals the current myInfo user ID, and on the left
 * otherwise. Call types "1" and "3" share one icon and every other type gets the second, and a
 * click posts 1 or 2 on the "Click_TIME_MSG" LiveEventBus channel by the same split.
 */
package com.zentalio.common.helper.callTimeMsg

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import kotlin.jvm.JvmStatic

object CustomCallTimeTIMUIController {
    @JvmStatic
    fun onDraw(
        myInfoBean: MyInfoBean,
        parent: ICustomMessageViewGroup,
        data: CustomCallTimeMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.message_adapter_content_calltime, null, false)
        parent.addMessageContentView(view)
        val callTimeContentLl = view.findViewById<LinearLayout>(R.id.call_time_content_ll)
        val willCallTimeTv = view.findViewById<TextView>(R.id.time_msg_tv)
        val iconLeft = view.findViewById<ImageView>(R.id.call_tag_iv_left)
        val iconRight = view.findViewById<ImageView>(R.id.call_tag_iv_right)

        //判断是否是对方
        DemoLog.d("xxlfc", " info.fromUser  ${info.fromUser} data.callType ${data.callType}")
        // fromUser is compared as a string with myInfo.userId turned into text, so both must use
        // the same ID format.
        if (info.fromUser == myInfo.userId.toString()) {
            //我方
            iconLeft.visibility = View.GONE
            iconRight.visibility = View.VISIBLE
        } else {
            //对方
            iconLeft.visibility = View.VISIBLE
            iconRight.visibility = View.GONE
        }
        // Both sides get the same resource; only the visibility set above tells them apart.
        val iconLeftRes =
            if (data.callType == "1" || data.callType == "3") {
                R.mipmap.icon_20_yyth
            } else {
                R.mipmap.icon_20_spth
            }
        val iconRightRes =
            if (data.callType == "1" || data.callType == "3") {
                R.mipmap.icon_20_yyth
            } else {
                R.mipmap.icon_20_spth
            }
        iconLeft.setImageResource(iconLeftRes)
        iconRight.setImageResource(iconRightRes)



        // When the layout has no time_msg_tv view, nothing is written and no error is raised.
        if (willCallTimeTv != null) {
            willCallTimeTv.text = "聊天时长  ${data.timeValue}"
        }
        try {
            info.let {
                it.timMessage?.let { it2 ->
                    val chatData = it2.cloudCustomData
                    val bean = Gson().fromJson<ChatJsonBean>(
                        chatData,
                        ChatJsonBean::class.java
                    )
                    DemoLog.d("xxlfc", "CustomChatUpTIMUIController-- chatJsonBean :${bean?.toString()}")
                    // Gson returns null for a null payload, so the safe calls turn a missing bean
                    // or lvmember into "" and the default bubble. Only parse errors reach the
                    // catch, which also falls back to the default bubble.
                    when (bean?.lvmember?:"") {
                        "1" -> callTimeContentLl.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "2" -> callTimeContentLl.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "3" -> callTimeContentLl.setBackgroundResource(R.drawable.bg_vip_bubble)
                        else -> callTimeContentLl.setBackgroundResource(R.drawable.bg_default_bubble)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            callTimeContentLl.setBackgroundResource(R.drawable.bg_default_bubble)
            DemoLog.d("xxlfc", "CustomChatUpTIMUIController-- Exception :${e}")
        }

        // 点击后按通话类型发送事件
        callTimeContentLl.onSingleClick {
            // Posts 1 for call types "1" and "3" and 2 for any other; for example, callType "2"
            // posts 2.
            LiveEventBus.get<Any>("Click_TIME_MSG").post(
                if (data.callType != "1" && data.callType != "3") {
                    2
                } else {
                    1
                }
            )
        }
        //长按点击
        view.setOnLongClickListener {
            // Returns false so the press is not consumed. Unlike the award row, this code does not
            // catch an exception thrown by the listener.
            onItemLongClickListener?.onMessageLongClick(it, position, info)
            false
        }
    }
}
