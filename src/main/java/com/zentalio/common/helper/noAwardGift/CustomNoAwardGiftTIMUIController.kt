/*
 * Draws a gift card into a chat bubble and, for gifts this user received, a reward row whose
 * content depends on info.customInt. In state 0 the reward comes from the seconds since the
 * message was sent. Up to 600 s uses chatA, up to 21600 s uses chatB and up to 43200 s uses chatC;
 * anything later marks the message expired by setting customInt to 2. State 1 reads the credited
 * amount from the message's local custom data as JSON, and state 2 shows the expired text. The
 * difference and award fields belong to the object, so every call shares them and each state-0
 * draw overwrites them.
 */
package com.zentalio.common.helper.noAwardGift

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

object CustomNoAwardGiftTIMUIController {

    /**
     * 时间差
     */
    private var difference: Long = 0

    /**
     * 奖励得金币
     */
    private var award = "0.0"


    /**
     * myInfoBean.status picks between points and gold for the display. The VIP-rate check reads
     * the global myInfo instead, and the hide check reads loginInfo.sex.
     */
    @JvmStatic
    fun onDraw(
        myInfoBean: MyInfoBean,
        parent: ICustomMessageViewGroup,
        data: CustomNoAwardGiftMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance).inflate(
            R.layout.layout_custom_message_award_gift,
            null,
            false
        )

        parent.addMessageContentView(view)

        // Type "4" shows a bundled drawable, so giftImage is not loaded for it.
        if (data.type == "4") {
            //心意满满
            view.findViewById<RoundedImageView>(R.id.ivGift)
                .setImageResource(R.drawable.icon_sign_in_heartbeat)
        } else {
            //礼物
            loadImage(
                ModuleApplication.instance,
                view.findViewById<ImageView>(R.id.ivGift),
                data.giftImage
            )
        }

        view.findViewById<TextView>(R.id.tvMessage).text = "${data.giftName}×${data.giftNumber}"

        val llAward = view.findViewById<LinearLayout>(R.id.llAward)

        val ivAward = view.findViewById<ImageView>(R.id.ivAward)

        val tvAward = view.findViewById<TextView>(R.id.tvAward)

        // The reward row is hidden when the logged-in user's sex is 1, when this user sent the
        // message, or when sendType is "2".
        if (loginInfo.sex == 1 || infoIsSelf(info) || data.sendType == "2") {
            //男 收到的礼物不要奖励
            llAward.visibility = View.GONE
        } else {

            llAward.visibility = View.VISIBLE

            val userInfoBean = myInfo

            // A value other than 0, 1 or 2 leaves the row visible with the layout's default
            // content.
            when (info.customInt) {
                0 -> {
                    //普通收礼状态
                    difference = System.currentTimeMillis() / 1000 - info.msgTime
                    // difference is in seconds and treats msgTime as seconds. A negative
                    // difference also lands in this first window, and so does, for example, 300 s.
                    if (difference <= 10 * 60) {
                        //10分钟礼物奖励
                        ivAward.visibility = View.VISIBLE
                        // award = giftGold × chatA × rate / 10000. For example, giftGold "100",
                        // chatA 50 and chatRate 20 give 100×50×20/10000 = 10. The rate is
                        // vipChatRate only when giftType is "2" and the current user has isReal 1
                        // and status 2.
                        award = BigDecimalUtils.div(
                            BigDecimalUtils.mul(
                                BigDecimalUtils.mul(
                                    data.giftGold,
                                    Constants.chatRatioBean.chatA.toString()
                                ),
                                if (data.giftType == "2" && userInfoBean.isReal == 1 && userInfoBean.status == 2) {
                                    //二级使用vip比例
                                    Constants.chatRatioBean.vipChatRate.toString()
                                } else {
                                    Constants.chatRatioBean.chatRate.toString()
                                }
                            ), "10000"
                        )
                    } else if (10 * 60 + 1 <= difference
                        && difference < 6 * 3600 + 1
                    ) {
                        //6小时礼物奖励
                        ivAward.visibility = View.VISIBLE
                        // This covers 601 to 21600 s; because difference is a Long, there is no
                        // gap between this window and the 600 s limit above.
                        award = BigDecimalUtils.div(
                            BigDecimalUtils.mul(
                                BigDecimalUtils.mul(
                                    data.giftGold,
                                    Constants.chatRatioBean.chatB.toString()
                                ),
                                if (data.giftType == "2" && userInfoBean.isReal == 1 && userInfoBean.status == 2) {
                                    //二级使用vip比例
                                    Constants.chatRatioBean.vipChatRate.toString()
                                } else {
                                    Constants.chatRatioBean.chatRate.toString()
                                }
                            ), "10000"
                        )
                    } else if (6 * 3600 + 1 <= difference
                        && difference < 12 * 3600 + 1
                    ) {
                        //12小时礼物奖励
                        ivAward.visibility = View.VISIBLE
                        // This covers 21601 to 43200 s, with the same formula and rate choice as
                        // above but using chatC.
                        award = BigDecimalUtils.div(
                            BigDecimalUtils.mul(
                                BigDecimalUtils.mul(
                                    data.giftGold,
                                    Constants.chatRatioBean.chatC.toString()
                                ),
                                if (data.giftType == "2" && userInfoBean.isReal == 1 && userInfoBean.status == 2) {
                                    //二级使用vip比例
                                    Constants.chatRatioBean.vipChatRate.toString()
                                } else {
                                    Constants.chatRatioBean.chatRate.toString()
                                }
                            ), "10000"
                        )

                    } else {
                        // Writing 2 into info makes the check below skip the amount text, and
                        // later draws of this MessageInfo go straight to the expired branch.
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

                    if (info.customInt != 2) {
                        // Status 2 shows points as award × 10 × giftNumber, and any other status
                        // shows gold as award × giftNumber. For example, award 10 and giftNumber
                        // "3" give 300 points or 30 gold, each formatted by calculateProfit.
                        if (myInfoBean.status == 2) {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励${
                                calculateProfit(
                                    BigDecimalUtils.mul(
                                        BigDecimalUtils.mul(award, "10"),
                                        data.giftNumber
                                    )
                                )
                            }积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_bean)
                            tvAward.text = "奖励${
                                calculateProfit(
                                    BigDecimalUtils.mul(
                                        award,
                                        data.giftNumber
                                    )
                                )
                            }金币"
                        }
                    }
                }
                1 -> {
                    //领取状态

                    val msgExt = info.timMessage.localCustomData

                    if (!msgExt.isNullOrEmpty()) {
                        // When localCustomData is null or empty, this parse is skipped, so the
                        // icon and text keep their layout defaults and only the grey colour below
                        // is applied.
                        val amountBean = Gson().fromJson(msgExt, ChatAwardCallBackBean::class.java)


                        // currencyType 1 means points, shown as award × 10; any other value is
                        // shown as gold.
                        if (amountBean.currencyType == 1) {
                            //积分
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text =
                                "奖励到账${calculateProfit(BigDecimalUtils.mul(amountBean.award, "10"))}积分"
                        } else {
                            //金币
                            ivAward.setImageResource(R.drawable.ic_chat_award_bean)
                            tvAward.text =
                                "奖励到账${calculateProfit(amountBean.award)}金币，实名后回复得积分奖励"
                        }
                    }

                    // The text turns grey in state 1 whether or not any stored data was found.
                    tvAward.setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_C3C7D2
                        )
                    )
                }
                2 -> {
                    //过期状态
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


        // A tap anywhere on the card posts the payload whatever its reward state.
        view.onSingleClick {
            LiveEventBus.get("click_chat_award_gift", CustomNoAwardGiftMessage::class.java)
                .post(data)
        }

        // Returning false leaves the long click unconsumed.
        view.setOnLongClickListener { v ->
            if (null != onItemLongClickListener) {
                onItemLongClickListener.onMessageLongClick(v, position, info)
            }

            false
        }
    }

    /**
     * Reads isSelf, which the hide check at the award row uses to leave out messages this user
     * sent.
     */
    private fun infoIsSelf(info: MessageInfo): Boolean = info.isSelf
}
