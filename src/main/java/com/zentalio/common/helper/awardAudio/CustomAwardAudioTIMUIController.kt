/*
 * Inflates and binds the chat-list view for one award-audio message. onDraw first decides from the
 * message and the viewer's MyInfoBean whether the reward row shows at all. It then picks a reward
 * state from info.customInt: 0 computes a reward that shrinks with message age, 1 shows the
 * credited amount, 2 shows it as expired. After that it sets the bubble style, mirrors the layout
 * for own versus received messages, sizes the bubble by duration, and wires tap-to-play and
 * long-click. info.customInt is shared state: award states 0 and 1 reuse the same numbers as
 * UNREAD and READ, so a tap that marks the message read also moves its reward row into state 1 on
 * the next draw.
 */
package com.zentalio.common.helper.awardAudio

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.calculateProfit
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

/**
 * 自定义语音消息界面展示和点击动作逻辑控制
 */
object CustomAwardAudioTIMUIController {
    /**
     * Compared against info.customInt, which also holds the award state 0, 1 or 2.
     */
    private const val READ = 1
    private const val UNREAD = 0
    /**
     * Lives on the object, so it is shared by all calls and overwritten in each state-0 draw.
     */
    private var difference = 0L//间隔差值
    /**
     * Both width bounds are converted to pixels once, when the object is first used.
     */
    private val AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(100f)
    private val AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(250f)
    /**
     * Shared across calls; in state 0 it is recomputed and shown in the same call, except in the
     * expired branch.
     */
    private var award = "0.0"//奖励

    @JvmStatic
    fun onDraw(
        myInfoBean: MyInfoBean,
        parent: ICustomMessageViewGroup,
        data: CustomAwardAudioMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        // Inflated with no root, so it takes layout parameters only when added to the parent on
        // the next line.
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_award_audio, null, false)
        parent.addMessageContentView(view)
        //气泡
        val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)
        //时长
        val contentTv = view.findViewById<TextView>(R.id.audio_time_tv)
        //语音图标
        val iconView = view.findViewById<ImageView>(R.id.audio_play_iv)
        val audioContentLl = view.findViewById<LinearLayout>(R.id.audio_content_ll)
        //圆点
        val vUnRead = view.findViewById<View>(R.id.vUnRead)
        val tvAudioRead = view.findViewById<TextView>(R.id.is_read_tv)
        //奖励
        val llAward = view.findViewById<LinearLayout>(R.id.llAward)
        val ivAward = view.findViewById<ImageView>(R.id.ivAward)
        val tvAward = view.findViewById<TextView>(R.id.tvAward_cmaa)

        var send_redpacket = false
        val type = data.typea
        // A typea that is not a number falls back to 0.0, which means no base reward.
        val typea = try {
            (type ?: "0.0").toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
        // With isEquality "0", the row shows for a non-zero reward when the viewer's sex is not 1,
        // or for any chat card, whoever sent the message. Otherwise it shows only for a known
        // sender (non-zero ID) other than the viewer, and only with a reward or a card.
        if (data.isEquality == "0") {
            send_redpacket = (typea != 0.0 && myInfoBean.sex != 1) || data.chatcard != "0"
        } else {
            send_redpacket =
                data.sendUserID != 0 && data.sendUserID != myInfoBean.userId && (typea != 0.0 || data.chatcard != "0")
        }
        if (!send_redpacket) {
            llAward.visibility = View.GONE
        } else {
            llAward.visibility = View.VISIBLE
            when (info.customInt) {
                0 -> {
                    // Converted to seconds, so that it can be compared with msgTime.
                    val currentTimeMillis = System.currentTimeMillis() / 1000L
                    difference = currentTimeMillis - info.msgTime
                    val ratio = data.chatcard
                    Log.d(
                        "CustomAwardAudioTIMUIController",
                        "onDraw: difference：$difference  data.typea:${data.typea}  Constants.chatRatioBean.chatA:${Constants.chatRatioBean.chatA} Constants.chatRatioBean.chatRate:${Constants.chatRatioBean.chatRate} "
                    )
                    // Age tiers: up to 600 s uses chatA, 601–21600 uses chatB, 21601–43200 uses
                    // chatC, and anything older expires. Each tier computes base × factor ×
                    // chatRate / 10000. For example, typea "2", chatA 50 and chatRate 100 give
                    // 2×50×100/10000 = 1, which is shown as 1×10 through calculateProfit. A
                    // negative age also falls into the first tier.
                    if (difference <= 600) {//10分钟
                        ivAward.visibility = View.VISIBLE
                        val mul1 =
                            BigDecimalUtils.mul(
                                if (ratio == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatA.toString()
                            )
                        val mul2 = BigDecimalUtils.mul(mul1, Constants.chatRatioBean.chatRate.toString())
                        award = BigDecimalUtils.div(mul2, "10000")

                    } else if (difference in 601..21600) {//6小时
                        ivAward.visibility = View.VISIBLE
                        val mul1 =
                            BigDecimalUtils.mul(
                                if (ratio == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatB.toString()
                            )
                        val mul2 = BigDecimalUtils.mul(mul1, Constants.chatRatioBean.chatRate.toString())
                        award = BigDecimalUtils.div(mul2, "10000")
                    } else if (difference in 21601..43200) {//12小时
                        ivAward.visibility = View.VISIBLE
                        val mul1 =
                            BigDecimalUtils.mul(
                                if (ratio == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatC.toString()
                            )
                        val mul2 = BigDecimalUtils.mul(mul1, Constants.chatRatioBean.chatRate.toString())
                        award = BigDecimalUtils.div(mul2, "10000")
                    } else {
                        // Stored on info, so later draws go straight to state 2 without
                        // recomputing. It also keeps the unread dot hidden, since 2 is not UNREAD.
                        info.customInt = 2
                        ivAward.visibility = View.GONE
                        tvAward.text = "奖励已过期"
                        tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                    }
                    if (info.customInt != 2) {
                        // Both branches build the same text; only the icon differs between chat
                        // card and cash.
                        if (data.chatcard == "1") {
                            ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            tvAward.text = "奖励${BigDecimalUtils.mul(award, "10").calculateProfit()}积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励${BigDecimalUtils.mul(award, "10").calculateProfit()}积分"
                        }
                    }
                }
                1 -> {
                    // State 1 reads the credited award from local custom data as JSON. An empty or
                    // missing value hides the row.
                    val customData = info.timMessage.localCustomData
                    if (customData == null || customData.isEmpty()) {
                        llAward.visibility = View.GONE
                    } else {
                        val fromJson = Gson().fromJson(
                            customData,
                            ChatAwardCallBackBean::class.java
                        )
                        if (data.chatcard == "1") {
                            ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            // The stored award is shown scaled by 1, not by the 10 used in state
                            // 0.
                            tvAward.text = "奖励到账${BigDecimalUtils.mul(fromJson.award, "1").calculateProfit()}积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励到账${BigDecimalUtils.mul(fromJson.award, "1").calculateProfit()}积分"
                        }
                    }
                    // The grey colour is applied whether or not the row was hidden.
                    tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                }
                2 -> {
                    ivAward.visibility = View.GONE
                    tvAward.text = "奖励已过期"
                    tvAward.setTextColor(ContextCompat.getColor(ModuleApplication.instance, R.color.color_C3C7D2))
                }
                else -> llAward.visibility = View.GONE
            }

        }

        // These parameters go to audioContentLl, centring it vertically and then aligning it to
        // one side.
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.CENTER_VERTICAL) // 垂直居中
        // Any failure while reading lvmember from the cloud custom data falls back to the default
        // bubble.
        try {
            val message = info.timMessage
            val lvmember = Gson().fromJson(
                message.cloudCustomData,
                ChatJsonBean::class.java
            ).lvmember
            // Levels "1", "2" and "3" share the same bubble; every other value gets the default.
            when (lvmember) {
                "1" -> rlContent.setBackgroundResource(R.drawable.bg_vip_bubble)
                "2" -> rlContent.setBackgroundResource(R.drawable.bg_vip_bubble)
                "3" -> rlContent.setBackgroundResource(R.drawable.bg_vip_bubble)
                else ->rlContent.setBackgroundResource(R.drawable.bg_default_bubble)
            }
        } catch (e: Exception) {
            rlContent.setBackgroundResource(R.drawable.bg_default_bubble)
        }
        if (info.isSelf) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            iconView.setImageResource(R.drawable.voice_msg_playing_white_3)
            // The icon is removed before being re-added, because addView rejects a view that
            // already has a parent. Here re-adding it with no index moves the icon to the end of
            // the row.
            audioContentLl.removeView(iconView)
            audioContentLl.addView(iconView)
            vUnRead.visibility = View.GONE
        } else {
            // For received messages the icon goes to index 0 and is rotated 180°, mirroring the
            // layout of own messages.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            iconView.setImageResource(R.drawable.voice_msg_playing_white_3)
            iconView.rotation = 180F
            audioContentLl.removeView(iconView)
            audioContentLl.addView(iconView, 0)
            // The unread dot shows only while customInt is 0, the same value that means award
            // state 0.
            if (info.customInt == UNREAD) {
                val lp1 = tvAudioRead.layoutParams as LinearLayout.LayoutParams
                lp1.gravity = Gravity.CENTER_VERTICAL
                lp1.leftMargin = 10
                vUnRead.visibility = View.VISIBLE
            } else {
                vUnRead.visibility = View.GONE
            }
        }
        audioContentLl.layoutParams = lp
        val duration = data.duration
        // A zero duration is shown and sized as 1 second.
        val len = if (duration == 0) 1 else duration
        val params = rlContent.layoutParams
        // The width is 100 dp plus 1 dp per second, capped at 250 dp. For example, 30 s gives 130
        // dp, while 200 s would give 300 dp and is capped at 250 dp.
        params.width = AUDIO_MIN_WIDTH + ScreenUtil.getPxByDp(len.toFloat())
        if (params.width > AUDIO_MAX_WIDTH) {
            params.width = AUDIO_MAX_WIDTH
        }
        rlContent.layoutParams = params
        contentTv.text = "$len''"

        rlContent.onSingleClick {
            // The player is a single shared instance, so a tap while any message is playing only
            // stops that playback; it does not start this one.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            } else {
                iconView.setImageResource(R.drawable.play_voice_message_white)
                if (!info.isSelf) {
                    iconView.rotation = 180F
                }
                // The cast requires the drawable set just above to be an AnimationDrawable.
                val drawable = iconView.drawable as AnimationDrawable
                drawable.start()
                // Stored on info, so redraws keep the dot hidden, and the next draw handles the
                // reward row as state 1.
                info.customInt = READ
                vUnRead.visibility = View.GONE
                // The completion callback posts the reset, so the icon change runs on the view's
                // UI thread.
                AudioPlayer.getInstance().startPlay(data.content) {
                    DemoLog.d("xxlfc", "startPlay  it:${it}")
                    iconView.post {
                        drawable.stop()
                        iconView.setImageResource(R.drawable.voice_msg_playing_white_3)
                        if (!info.isSelf) {
                            iconView.rotation = 180F
                        }
                    }
                }
            }
        }
        // Returning false leaves the long click unconsumed. With a null listener, nothing happens.
        view.setOnLongClickListener {
            onItemLongClickListener?.let {
                it.onMessageLongClick(view, position, info)
            }
            false
        }
    }
}
