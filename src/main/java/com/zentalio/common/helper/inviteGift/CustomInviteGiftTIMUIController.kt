/*
 * Draws the invite-gift card into a chat message bubble and sends the user's answer out through
 * LiveEventBus. onDraw inflates the layout and fills in the image, the name×count and the total
 * gold. It then uses info.customInt to choose the visible controls: 0 shows the cancel and confirm
 * buttons, 1 shows only the agree label and 2 shows only the refuse label. A tap on cancel or
 * confirm posts only while the state is still 0, and it puts info into data first; this code never
 * changes the state itself. Long clicks are passed to the message layout's listener.
 */
package com.zentalio.common.helper.inviteGift

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

object CustomInviteGiftTIMUIController {


    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomInviteGiftMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {

        // Inflated with no parent and without attaching, because addMessageContentView puts the
        // view into the bubble.
        val view = LayoutInflater.from(ModuleApplication.instance).inflate(
            R.layout.layout_custom_message_invite_gift,
            null,
            false
        )
        parent.addMessageContentView(view)

        loadImage(ModuleApplication.instance, view.findViewById<ImageView>(R.id.ivCover), data.giftImage)


        view.findViewById<TextView>(R.id.tvName).text = "${data.giftName}×${data.giftNumber}"

        // The total is unit giftGold × giftNumber, computed on strings with BigDecimalUtils; for
        // example "5.0" and 3 give 15 before showMoney formats it.
        view.findViewById<TextView>(R.id.tvPrice).text = "${
            BigDecimalUtils.mul(
                data.giftGold,
                data.giftNumber.toString()
            ).showMoney()
        }金币"


        // The pronoun depends on the current user's sex: 1 gives 她 and any other value gives 他.
        val itemName = if (myInfo.sex == 1) "她" else "他"

        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val tvRefuse = view.findViewById<TextView>(R.id.tvRefuse)
        val tvAgree = view.findViewById<TextView>(R.id.tvAgree)
        val tvTip = view.findViewById<TextView>(R.id.tvTip)

        tvTip.text = "对方希望您送${itemName}这个礼物\n满足${itemName}的心愿?"

        tvCancel.text = "拒绝${itemName}"
        tvConfirm.text = "满足${itemName}"
        // Any customInt other than 0, 1 or 2 matches no branch, so the four controls keep their
        // layout-default visibility.
        when (info.customInt) {
            0 -> {
                tvCancel.visibility = View.VISIBLE
                tvConfirm.visibility = View.VISIBLE
                tvRefuse.visibility = View.GONE
                tvAgree.visibility = View.GONE
            }
            1 -> {
                tvCancel.visibility = View.GONE
                tvConfirm.visibility = View.GONE
                tvRefuse.visibility = View.GONE
                tvAgree.visibility = View.VISIBLE
            }
            2 -> {
                tvCancel.visibility = View.GONE
                tvConfirm.visibility = View.GONE
                tvRefuse.visibility = View.VISIBLE
                tvAgree.visibility = View.GONE
            }
        }


        tvCancel.onSingleClick {
            // The state is checked again at tap time on the same info object, so a tap is ignored
            // once customInt has moved off 0.
            if (info.customInt == 0) {
                data.messageInfo = info
                //拒绝送
                LiveEventBus.get("inviteGiftRefuse", CustomInviteGiftMessage::class.java).post(data)
            }
        }

        tvConfirm.onSingleClick {
            if (info.customInt == 0) {
                data.messageInfo = info
                //同意赠送
                LiveEventBus.get("inviteGiftAgree", CustomInviteGiftMessage::class.java).post(data)
            }
        }

        // Returning false leaves the long click unconsumed.
        view.setOnLongClickListener { v ->
            if (null != onItemLongClickListener) {
                onItemLongClickListener.onMessageLongClick(v, position, info)
            }
            false
        }
    }
}
