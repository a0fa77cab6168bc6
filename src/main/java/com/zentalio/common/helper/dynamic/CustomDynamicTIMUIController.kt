/*
 * Builds the chat bubble for a dynamic custom message. onDraw inflates a card layout, attaches it
 * to the message view group and fills it from a CustomDynamicMessage. A click is broadcast through
 * LiveEventBus to any subscriber on its key. A long press goes to the message list's listener with
 * the row position and message info.
 */
package com.zentalio.common.helper.dynamic

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import kotlin.jvm.JvmStatic

object CustomDynamicTIMUIController {
    private val TAG = CustomDynamicTIMUIController::class.java.simpleName

    /**
     * position and info are used only by the long-click handler, and a null listener makes a long
     * press do nothing beyond returning false.
     */
    @JvmStatic
    fun onDraw(parent: ICustomMessageViewGroup, data: CustomDynamicMessage, position: Int, onItemLongClickListener: MessageLayout.OnItemLongClickListener?, info: MessageInfo) {
        // Inflated with no parent and attachToRoot false, so the view is attached only through
        // addMessageContentView on the next line.
        val view = LayoutInflater.from(ModuleApplication.instance).inflate(R.layout.layout_custom_message_dynamic, null, false)
        parent.addMessageContentView(view)
        loadImage(ModuleApplication.instance, view.findViewById<ImageView>(R.id.ivCover), data.dynamicCover)
        view.findViewById<TextView>(R.id.tvContent).text = data.dynamicName
        loadImage(ModuleApplication.instance, view.findViewById<ImageView>(R.id.ivHead), data.dynamicUserHeadPortrait)
        view.findViewById<TextView>(R.id.tvName).text = data.dynamicUserNickname
        // Only the exact string "3" shows the play icon. Any other value, including the empty
        // default, hides it without keeping its space.
        view.findViewById<ImageView>(R.id.ivPlay).visibility = if (data.dynamicType == "3") {
            View.VISIBLE
        } else {
            View.GONE
        }
        view.onSingleClick {
            // Posts the same CustomDynamicMessage instance under the key "clickChatDynamic", so a
            // subscriber must observe that key with this class to receive it.
            LiveEventBus.get("clickChatDynamic", CustomDynamicMessage::class.java).post(data)
        }
        view.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, info)
            // Returning false reports the long press as not consumed.
            false
        }
    }
}
