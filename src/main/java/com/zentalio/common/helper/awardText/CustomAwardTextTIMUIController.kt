/*
 * Renders an award text chat message: it inflates the award layout into the parent, sets the text
 * and member bubble, and decides whether and how the reward strip shows. Whether the strip shows
 * depends on the message's sender and pay fields and on the viewer's MyInfoBean. Its content then
 * follows MessageInfo.customInt: 0 computes a pending reward from the message age and
 * Constants.chatRatioBean, 1 shows the credited amount from local custom data, and 2 shows the
 * expired label. Drawing state 0 can rewrite customInt to 2 for later redraws, and every call
 * shares the two object fields.
 */
package com.zentalio.common.helper.awardText

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.calculateProfit
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import kotlin.jvm.JvmStatic

object CustomAwardTextTIMUIController {

    //奖励时间点
    private var difference: Long = 0L
    /**
     * Carries the amount only from the age branch to the label later in the same call, so a value
     * left by another message is never shown.
     */
    private var award = "0.0"
    @JvmStatic
    fun onDraw(
        myInfoBean: MyInfoBean,
        parent: ICustomMessageViewGroup,
        data: CustomAwardTextMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?, info: MessageInfo
    ) {
        Log.d("xxlfc", "CustomAwardTextMessage: $data")
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_award_text, null, false)
        parent.addMessageContentView(view)
        val tvMsg = view.findViewById<TextView>(R.id.msg_body_tv)
        val llAward = view.findViewById<LinearLayout>(R.id.llAward)
        val ivAward = view.findViewById<ImageView>(R.id.ivAward)
        val tvAward = view.findViewById<TextView>(R.id.tvAward)
        var typea = 0.0
        // A typea that is not a number is logged and treated as 0.0, which the checks below count
        // as no cash reward.
        try {
            typea = data.typea.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // True only when isEquality is exactly "0"; every other value takes the non-equal branch.
        val isEquality = data.isEquality == "0"

        //对比 在UIController处理显示
        var isDrawAward = false
        // && binds tighter than ||. So in equal mode the strip shows when typea is nonzero and the
        // viewer's sex is not 1, or whenever chatcard is not "0" whatever the sex; for example,
        // typea 5.0 with sex 1 and chatcard "0" hides it. In non-equal mode it shows only when the
        // sender is known (sendUserID not 0), is not the viewer, and attached a typea or a card.
        isDrawAward = if (isEquality) {
            //当isEquality == 0的时候 才给分分 不等于0 && 是收到消息才领取
            typea != 0.0 && myInfoBean.sex != 1  ||  data.chatcard != "0"
        } else {
            //不对等
            data.sendUserID != 0 && data.sendUserID != myInfoBean.userId
                    && (typea != 0.0 ||  data.chatcard != "0")
        }
        if (!isDrawAward) {
            llAward.visibility = View.GONE
        } else {
            llAward.visibility = View.VISIBLE

            // customInt is the reward state of this message: 0 pending, 1 claimed, 2 expired. Any
            // other value leaves the visible strip as the layout defines it.
            val customInt = info.customInt

            when (customInt) {
                0 -> {
                    info.let {

                        // Age in seconds, with msgTime compared against the clock in seconds. A
                        // future msgTime gives a negative age, which still falls in the first
                        // tier.
                        difference = System.currentTimeMillis() / 1000 - it.msgTime

                        when {
                            // Up to 10 minutes, rate chatA. The base is chatCardGold for a card
                            // message ("1") and typea otherwise, and award = base × ratio ×
                            // chatRate / 10000; for example, typea "100", chatA 50 and chatRate 80
                            // give 40.
                            difference <= 600L -> {
                                ivAward.visibility = View.VISIBLE
                                award = BigDecimalUtils.div(
                                    BigDecimalUtils.mul(
                                        BigDecimalUtils.mul(
                                            if (data.chatcard == "1") {
                                                Constants.chatRatioBean.chatCardGold.toString()
                                            } else data.typea,
                                            Constants.chatRatioBean.chatA.toString()
                                        ),
                                        Constants.chatRatioBean.chatRate.toString()
                                    ),
                                    "10000"
                                )

                            }

                            // From 10 minutes to 6 hours, the same formula with chatB.
                            difference in 601..21600 -> {
                                ivAward.visibility = View.VISIBLE
                                award = BigDecimalUtils.div(
                                    BigDecimalUtils.mul(
                                        BigDecimalUtils.mul(
                                            if (data.chatcard == "1") {
                                                Constants.chatRatioBean.chatCardGold.toString()
                                            } else data.typea,
                                            Constants.chatRatioBean.chatB.toString()
                                        ),
                                        Constants.chatRatioBean.chatRate.toString()
                                    ),
                                    "10000"
                                )

                            }

                            // From 6 to 12 hours, the same formula with chatC.
                            difference in 21601..43200 -> {
                                ivAward.visibility = View.VISIBLE
                                award = BigDecimalUtils.div(
                                    BigDecimalUtils.mul(
                                        BigDecimalUtils.mul(
                                            if (data.chatcard == "1") {
                                                Constants.chatRatioBean.chatCardGold.toString()
                                            } else data.typea,
                                            Constants.chatRatioBean.chatC.toString()
                                        ),
                                        Constants.chatRatioBean.chatRate.toString()
                                    ),
                                    "10000"
                                )

                            }

                            else -> {
                                // Older than 12 hours: the expired state is written back to the
                                // MessageInfo, so later redraws go straight to the expired branch,
                                // and this call skips the amount label below.
                                info.customInt = 2
                                ivAward.visibility = View.GONE
                                tvAward.text = "奖励已过期"
                                tvAward.setTextColor(
                                    ContextCompat.getColor(
                                        ModuleApplication.instance,
                                        R.color.color_C3C7D2
                                    )
                                )
                            }
                        }

                        if (info.customInt != 2) {
                            //设置奖励
                            //chatcard == "1" -》奖励卡片
                            if (data.chatcard == "1") {
                                ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            } else {
                                ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            }
                            // The label shows award × 10 passed through calculateProfit; with
                            // award 40, that input is 400.
                            tvAward.text =
                                "奖励${calculateProfit(BigDecimalUtils.mul(award, "10"))}积分"

                        }
                    }
                }
                1 -> {  //已领取
                    info.let {

                        // localCustomData is parsed as a ChatAwardCallBackBean. When it is empty,
                        // the icon and text keep their layout values and only the grey colour is
                        // applied.
                        val bytes = it.timMessage.localCustomData
                        if (!bytes.isNullOrEmpty()) {
                            val chatAwardCallBackBean =
                                Gson().fromJson(bytes, ChatAwardCallBackBean::class.java)
                            //设置奖励
                            //chatcard == "1" -》奖励卡片
                            if (data.chatcard == "1") {
                                ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            } else {
                                ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            }
                            // Unlike the pending label, the credited amount is not multiplied by
                            // 10 before calculateProfit.
                            tvAward.text =
                                "奖励到账${calculateProfit(BigDecimalUtils.mul(chatAwardCallBackBean.award, "1"))}积分"
                        }
                        tvAward.setTextColor(
                            ContextCompat.getColor(
                                ModuleApplication.instance,
                                R.color.color_C3C7D2
                            )
                        )
                    }
                }
                2 -> {
                    ivAward.visibility = View.GONE
                    tvAward.text = "奖励已过期"
                    tvAward.setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_C3C7D2
                        )
                    )
                }
            }
        }

        // The bubble follows lvmember in the message's cloudCustomData JSON: "1", "2" or "3" give
        // the VIP bubble, and anything else gives the default. A null or malformed payload makes
        // fromJson or the lvmember read throw, and the catch falls back to the default bubble.
        try {
            info.let {
                it.timMessage?.let { it2 ->
                    val chatData = it2.cloudCustomData
                    val bean = Gson().fromJson(
                        chatData,
                        ChatJsonBean::class.java
                    )
                    FaceManager.handlerEmojiText(tvMsg, data.content, false)
                    when (bean.lvmember) {
                        "1" -> tvMsg.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "2" -> tvMsg.setBackgroundResource(R.drawable.bg_vip_bubble)
                        "3" -> tvMsg.setBackgroundResource(R.drawable.bg_vip_bubble)
                        else -> tvMsg.setBackgroundResource(R.drawable.bg_default_bubble)
                    }
                }
            }
        } catch (e: Exception) {
            tvMsg.setBackgroundResource(R.drawable.bg_default_bubble)
        }

        // Returns false so the long press is not consumed; exceptions from the listener are only
        // printed.
        view.setOnLongClickListener {
            try {
                onItemLongClickListener?.onMessageLongClick(it, position, info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
    }
}
