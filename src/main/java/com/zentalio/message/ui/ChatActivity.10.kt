package com.zentalio.message.ui

import com.google.gson.Gson
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.awardGift.CustomAwardGiftMessage
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.TimeUtils
import com.zentalio.message.bean.AwardMessageBean
import com.zentalio.message.databinding.ActivityChatBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import android.util.Log
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Chat screen whose data-source callback loads recent history once and stamps each own gift or
 * chat-card message with a computed award kept in its local custom data.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    lateinit var mChatInfo: ChatInfo
    private lateinit var messageAdapter: MessageListAdapter
    lateinit var userBean: UserBean

    @JvmField
    var userIsReal = 0
    @JvmField
    var userStatus = 0

    private var difference: Long = 0
    @JvmField
    var gson = Gson()
    private var award = "0.0"

    private var lastStartTime = 0L

    // Reacts to changes in the chat message data source: loads older messages when the list is
    // first filled, and works out and records the award for gift and chat messages.
    private fun onDataSourceChanged(isFirstFlag: Ref.BooleanRef, dataSource: List<MessageInfo?>, code: Int) {
        // All of this runs only for one-to-one conversations.
        if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
            // History is requested only on the first callback. The window runs from 7 days (604800
            // seconds) before the anchor up to the anchor, in seconds.
            if (isFirstFlag.element) {
                isFirstFlag.element = false
                if (dataSource.isEmpty()) {
                    // With no local messages, the anchor is the current time in seconds.
                    lastStartTime = System.currentTimeMillis() / 1000
                    mViewModel.requestGetChatMsgLog(lastStartTime - 7 * 24 * 3600, lastStartTime, mChatInfo.id.toInt())
                } else {
                    // Otherwise the anchor is the msgTime of the last entry in the source.
                    lastStartTime = dataSource[dataSource.size - 1]!!.msgTime
                    mViewModel.requestGetChatMsgLog(lastStartTime - 7 * 24 * 3600, lastStartTime, mChatInfo.id.toInt())
                }
            }
            if (code == 8) {
                // Code 8 with an empty list has nothing to price, and it also skips marking the
                // conversation as read below.
                if (dataSource.size <= 0) return
                val lastMsg = dataSource[dataSource.size - 1]
                /**
                 * 当前最后一条消息是自己发的，才继续执行发言奖励逻辑
                 */
                if (lastMsg!!.fromUser == loginInfo.userId.toString()) {
                    // Pricing runs only when the newest message is one of the six award-related
                    // types; it then scans every message in the source, not just the last one.
                    if (lastMsg.msgType == 100020 || lastMsg.msgType == 100021 || lastMsg.msgType == 100022 ||
                        lastMsg.msgType == 100017 || lastMsg.msgType == 100018 || lastMsg.msgType == 100019
                    ) {
                        for (i in dataSource) {
                            // Types 100017 to 100019 are priced as chat-card messages; 100025 is
                            // priced as a gift below. Types 100020 to 100022 can trigger the scan
                            // but are never priced themselves.
                            if (i!!.msgType == 100017 || i.msgType == 100018 || i.msgType == 100019) {
                                val chat = i.timMessage
                                // Only messages with no local custom data yet and a custom element
                                // are priced; the result is written into localCustomData below, so
                                // each message is processed once even though every change to the
                                // data source walks the whole list again.
                                if (chat.localCustomData.isNullOrEmpty() && chat.customElem != null) {
                                    /**
                                     *  发言时间差
                                     */
                                    difference = (System.currentTimeMillis() / 1000) - i.msgTime
                                    /**
                                     * 解析数据
                                     */
                                    val message = gson.fromJson<AwardMessageBean>(String(chat.customElem.data), AwardMessageBean::class.java)
                                    when {
                                        // Age bands in seconds: up to 600 uses chatA, 601 to 21600
                                        // (6 hours) uses chatB, 21601 to 43200 (12 hours) uses
                                        // chatC, and anything older gets customInt 2 with award
                                        // "0.0".
                                        difference <= (10 * 60) -> {
                                            i.customInt = 1

                                            // Chat award = base × chatA × chatRate / 1000, where
                                            // the base is chatCardGold when chatcard is "1" and
                                            // typea otherwise. For example, base 100, chatA 0.8,
                                            // chatRate 50 gives 100 × 0.8 × 50 / 1000 = 4.
                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatA.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        difference in 601L..21600L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatB.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        difference in 21601L..43200L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatC.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        else -> {
                                            i.customInt = 2
                                            award = "0.0"
                                        }
                                    }
                                    Log.d(TAG, "chat: award：$award")
                                    // Writing localCustomData here is what marks the message as
                                    // handled; the second field is 1 when userStatus is 2,
                                    // otherwise 2.
                                    chat.localCustomData = gson.toJson(ChatAwardCallBackBean(award, if (userStatus == 2) 1 else 2))
                                    // The adapter holds its own MessageInfo objects, so the
                                    // matching row is found by msgID and given the updated
                                    // message. It is refreshed with the "award" payload so only
                                    // that part of the row rebinds; an exception from the refresh
                                    // is only logged.
                                    for ((position, bean) in messageAdapter.dataSource.withIndex()) {
                                        if (bean.timMessage.msgID == i.timMessage.msgID) {
                                            bean.timMessage = chat
                                            try {
                                                messageAdapter.notifyItemChanged(position, "award")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    /**
                                     * 3.存储
                                     */
                                    i.timMessage = chat

                                    // A malformed award string counts as 0.0, so it never crosses
                                    // the reporting threshold below.
                                    val parseDouble = try {
                                        award.toDouble()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0.0
                                    }
                                    // Awards above 5.0 are reported both as an analytics event and
                                    // through the click-count and click-detail uploads, carrying
                                    // the same fields.
                                    if (parseDouble > 5.0) {
                                        val map = mutableMapOf<String, Any>()
                                        map["Time"] = TimeUtils.getCurrentDateNoT()
                                        map["userID"] = myInfo?.userId ?: ""
                                        map["userName"] = myInfo?.nickName ?: ""
                                        map["OtherUserID"] = userBean.userId
                                        map["OtherUserName"] = userBean.nickName ?: ""
                                        map["msgTime"] = TimeUtils.formattedTime(i.msgTime)
                                        map["differenceTime"] = difference.toString()
                                        map["chatRatioBean"] = Constants.chatRatioBean.toString()
                                        map["award"] = award
                                        StatisticsUtil.umengEvent(this, map)
                                    }
                                    if (parseDouble > 5.0) {
                                        val jsonObject = JSONObject()
                                        jsonObject.put("Time", TimeUtils.getCurrentDateNoT())
                                        jsonObject.put("userID", myInfo?.userId ?: "")
                                        jsonObject.put("userName", myInfo?.nickName ?: "")
                                        jsonObject.put("OtherUserID", userBean.userId)
                                        jsonObject.put("OtherUserName", userBean.nickName ?: "")
                                        jsonObject.put("msgTime", TimeUtils.formattedTime(i.msgTime))
                                        jsonObject.put("differenceTime", difference.toString())
                                        jsonObject.put("chatRatioBean", Constants.chatRatioBean.toString())
                                        jsonObject.put("award", award)
                                        StatisticsUtil.uploadCLickCounts("AwardCalc", jsonObject)
                                        StatisticsUtil.uploadCLickDetail(jsonObject)
                                    }
                                }
                            } else if (i.msgType == 100025) {
                                val chat = i.timMessage
                                if (chat.localCustomData.isNullOrEmpty() && chat.customElem != null) {
                                    /**
                                     *  发言时间差
                                     */
                                    difference = (System.currentTimeMillis() / 1000) - i.msgTime
                                    /**
                                     * 解析数据
                                     */
                                    val message = gson.fromJson(String(chat.customElem.data), CustomAwardGiftMessage::class.java)
                                    when {
                                        difference <= (10 * 60) -> {
                                            i.customInt = 1

                                            // Gift award = giftGold × band ratio × rate / 10000.
                                            // The divisor is ten times the one used for chat
                                            // messages. vipChatRate replaces chatRate only when
                                            // giftType is "2", userIsReal is 1 and userStatus is
                                            // 2. For example, giftGold 200, chatA 1, rate 50 gives
                                            // 200 × 1 × 50 / 10000 = 1.
                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatA.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        difference in 601L..21600L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatB.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        difference in 21601L..43200L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatC.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        else -> {
                                            i.customInt = 2
                                            award = "0.0"
                                        }
                                    }

                                    chat.localCustomData = gson.toJson(ChatAwardCallBackBean(award, if (userStatus == 2) 1 else 2))
                                    for ((position, bean) in messageAdapter.dataSource.withIndex()) {
                                        if (bean.timMessage.msgID == i.timMessage.msgID) {
                                            bean.timMessage = chat
                                            try {
                                                messageAdapter.notifyItemChanged(position, "award")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    /**
                                     * 3.存储
                                     */
                                    i.timMessage = chat
                                }
                            }
                        }
                    }
                }
            }

            if (code == 8) {
                if (this::mChatInfo.isInitialized) {
                    // The initialization check keeps markMessageAsRead from running if mChatInfo
                    // was never set.
                    ChatManagerKit.markMessageAsRead(mChatInfo)
                }
            }
        }
    }
}
