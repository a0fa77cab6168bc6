/*
 * Draws a custom gift or heartbeat chat message into the TIM UI message list and decides which
 * award line appears under it. onDraw inflates the bubble, attaches it to the parent, and fills
 * the image and the name×count text from CustomAwardGiftMessage. The award row depends on
 * MessageInfo.customInt: in state 0 it works out an award from the message's age and the chat
 * ratio constants, in state 1 it shows the credited award stored in the message's local custom
 * data, and in state 2 it shows an expired label. Click and long-click handlers are attached last.
 */
package com.zentalio.common.helper.awardGift

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.calculateProfit
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

object CustomAwardGiftTIMUIController {
    /**
     * These hold values from the most recent state-0 draw and are shared by every call; each such
     * draw overwrites them before they are read.
     */
    private var difference = 0L
    private var award = "0.0"

    @JvmStatic
    fun onDraw(myInfoBean: MyInfoBean, parent: ICustomMessageViewGroup, data: CustomAwardGiftMessage, position: Int, onItemLongClickListener: MessageLayout.OnItemLongClickListener?, info: MessageInfo) {
        // With a null root, the layout parameters on the XML root are ignored when inflating, and
        // the view is sized by the parent it is added to.
        val view: View = LayoutInflater.from(ModuleApplication.instance).inflate(R.layout.layout_custom_message_award_gift, null, false)
        parent.addMessageContentView(view)
        // Type "4" (a heartbeat) uses a fixed local icon, while every other type loads giftImage.
        if (data.type == "4") {
            view.findViewById<RoundedImageView>(R.id.ivGift)
                    .setImageResource(R.drawable.icon_sign_in_heartbeat)
        } else {
            loadImage(ModuleApplication.instance, view.findViewById<ImageView>(R.id.ivGift), data.giftImage)
        }

        view.findViewById<TextView>(R.id.tvMessage).text = "${data.giftName}×${data.giftNumber}"
        val llAward = view.findViewById<LinearLayout>(R.id.llAward)
        val ivAward = view.findViewById<ImageView>(R.id.ivAward)
        val tvAward = view.findViewById<TextView>(R.id.tvAward)
        // The award row is hidden when the logged-in sex is 1, when the message was sent by this
        // user, or when sendType is "2".
        if (loginInfo.sex == 1 || info.isSelf || data.sendType == "2") {
            llAward.visibility = View.GONE
        } else {
            llAward.visibility = View.VISIBLE
            // Other customInt values match no branch, so the row stays visible with the layout's
            // default content.
            when (info.customInt) {
                0 -> {
                    /**
                     * 按消息发出后经过的秒数分档计算奖励，
                     * 超过12小时视为奖励已过期
                     */
                    difference = System.currentTimeMillis() / 1000 - info.msgTime
                    // Tiers by elapsed seconds: up to 600 uses chatA, 601–21600 uses chatB, and
                    // 21601–43200 uses chatC. A negative difference, where msgTime is ahead of the
                    // device clock, falls into the first tier.
                    when {
                        difference <= 600L -> {
                            ivAward.visibility = View.VISIBLE
                            // award = giftGold × chat tier factor × rate / 10000. For example,
                            // giftGold "100", chatA 50 and chatRate 80 give 100×50×80/10000 = 40.
                            // vipChatRate replaces chatRate only when giftType is "2", isReal is 1
                            // and status is 2.
                            award = BigDecimalUtils
                                    .div(BigDecimalUtils.mul(BigDecimalUtils.mul(data.giftGold, Constants.chatRatioBean.chatA.toString()),
                                            if ((data.giftType == "2") &&
                                                    (myInfo.isReal == 1) &&
                                                    (myInfo.status == 2)) {
                                                Constants.chatRatioBean.vipChatRate.toString()
                                            } else {
                                                Constants.chatRatioBean.chatRate.toString()
                                            }), "10000")
                        }
                        (difference in 601..21600) -> {
                            ivAward.visibility = View.VISIBLE
                            award = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(data.giftGold, Constants.chatRatioBean.chatB.toString()),
                                    if (data.giftType == "2" && myInfo.isReal == 1 && myInfo.status == 2) {
                                        Constants.chatRatioBean.vipChatRate.toString()
                                    } else {
                                        Constants.chatRatioBean.chatRate.toString()
                                    }), "10000")
                        }
                        (difference in 21601..43200) -> {
                            ivAward.visibility = View.VISIBLE
                            award = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(data.giftGold, Constants.chatRatioBean.chatC.toString()),
                                    if (data.giftType == "2" && myInfo.isReal == 1 && myInfo.status == 2) {
                                        Constants.chatRatioBean.vipChatRate.toString()
                                    } else {
                                        Constants.chatRatioBean.chatRate.toString()
                                    }), "10000")
                        }
                        else -> {
                            // Writing 2 back into customInt makes later redraws of this message go
                            // straight to the expired branch, and it also skips the award label
                            // below.
                            info.customInt = 2
                            ivAward.visibility = View.GONE
                            tvAward.text = "奖励已过期"
                            tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                        }
                    }
                    // myInfoBean.status 2 shows points as award×10×giftNumber, and any other
                    // status shows coins as award×giftNumber. For example, award 40 with
                    // giftNumber "2" gives 800 points or 80 coins before calculateProfit.
                    if (info.customInt != 2) {
                        if (myInfoBean.status == 2) {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励${calculateProfit(BigDecimalUtils.mul(BigDecimalUtils.mul(award, "10"), data.giftNumber))}积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_bean)
                            tvAward.text = "奖励${calculateProfit(BigDecimalUtils.mul(award, data.giftNumber))}金币"
                        }
                    }
                }
                1 -> {
                    // The credited award is stored as JSON in the message's local custom data.
                    // When it is null or empty, no text is set, but the grey colour below is still
                    // applied.
                    val localCustomData = info.timMessage.localCustomData
                    if (!localCustomData.isNullOrEmpty()) {
                        val chatAwardCallBackBean = Gson().fromJson(localCustomData, ChatAwardCallBackBean::class.java)
                        // currencyType 1 is shown as points, with the award scaled by 10; any
                        // other value is shown as coins.
                        if (chatAwardCallBackBean.currencyType == 1) {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励到账${calculateProfit(BigDecimalUtils.mul(chatAwardCallBackBean.award, "10"))}积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_bean)
                            tvAward.text = "奖励到账${calculateProfit(chatAwardCallBackBean.award)}金币，实名后回复得积分奖励"
                        }
                    }
                    tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                }
                2 -> {
                    ivAward.visibility = View.GONE
                    tvAward.text = "奖励已过期"
                    tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                }
            }
        }
        view.onSingleClick {
            // A click posts the whole message on the "click_chat_award_gift" LiveEventBus channel,
            // so subscribers receive the same CustomAwardGiftMessage instance.
            LiveEventBus.get("click_chat_award_gift", CustomAwardGiftMessage::class.java).post(data)
        }
        // The long click is forwarded to the list listener, if there is one, and false is returned
        // so the event is not marked as consumed.
        view.setOnLongClickListener {
            onItemLongClickListener?.onMessageLongClick(it, position, info)
            false
        }
    }
}
