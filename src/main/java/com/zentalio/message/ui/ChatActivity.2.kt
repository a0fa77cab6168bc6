package com.zentalio.message.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.RevokeMessageBean
import com.zentalio.common.helper.awardGift.CustomAwardGiftMessage
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.trueWords.CustomTrueWordsMessage
import com.zentalio.common.network.MsgRecallBean
import com.zentalio.common.network.MsgSeq
import com.zentalio.common.network.RecallBean
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.databinding.ActivityChatBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatActivity : BaseActivity<ActivityChatBinding>() {
    private lateinit var mChatInfo: ChatInfo
    private var mUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher? = null
    private var myLv = 0
    private var mySex = 0
    private var userStatus = -1
    private var userIsReal = -1

    override fun initData() {
        judgeChatMoney()
        val activity = this
        mBinding?.apply {
            val info = myInfo
            mySex = info.sex
            myLv = info.lvMember
            loadImage(mContext, ivMy, info.headPortrait, R.drawable.ic_head_default)
            userStatus = info.status
            userIsReal = info.isReal
            val addFriendLayout = chatLayout.addFriendNoticeLayout
            addFriendLayout.marqueeView.setContent("严禁涉黄，诈骗等违法行为，不要相信转账返现等诱导，如遇到对方涉嫌违规，请及时举报")
            addFriendLayout.setOnNoticeClickListener {
                addFriendLayout.visibility = View.GONE
            }
            chat(intent)
            ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher)
            LiveEventBus.get<Any>("cleanChatHistory")
                .observe(this@ChatActivity) { chatLayout.chatInfo = activity.mChatInfo }
            LiveEventBus.get("deleteFriend", String::class.java)
                .observe(this@ChatActivity) {
                    if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                        if (mChatInfo.id == it) {
                            LiveEventBus.get<Any>("refreshFriendList").post(null)
                            finish()
                        }
                    }
                }
            LiveEventBus.get<Any>("friendRelationship")
                .observe(this@ChatActivity) {
                    PublicDialog(mContext) { if (it) sendGift() }
                        .setTitle("温馨提示")
                        .setTitle("亲密度大于10℃才能解锁该功能，文字聊和送礼物可提高亲密度")
                        .setCancelText("文字聊")
                        .setConfirmText("送礼物")
                        .show()
                }
            LiveEventBus.get("clickTrueWordsOption", CustomTrueWordsMessage::class.java)
                .observe(
                    this@ChatActivity
                ) {
                    if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                        val message =
                            MessageInfoUtil.buildTextMessage("【" + it.trueWordsName + "】\n答：" + it.trueWordsSelect)
                        publicSendMessage(message, false)
                    } else {
                        val message =
                            MessageInfoUtil.buildTextMessage(it.trueWordsSendUserName + "的真心话【" + it.trueWordsName + "】\n答：" + it.trueWordsSelect)
                        publicSendMessage(message, false)
                    }
                }
            LiveEventBus.get<Any>("paySuccess").observe(
                this@ChatActivity
            ) {
                if (Constants.wechatPay == WechatPay.ChatActivity) {
                    paySuccess()
                }
            }
            LiveEventBus.get(
                "clickChatDynamic",
                CustomDynamicMessage::class.java
            ).observe(this@ChatActivity) {
                if ("3" == it.dynamicType) {
                    ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                        .withInt("detailsId", it.dynamicId.toInt())
                        .navigation()
                } else {
                    ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                        .withInt("detailsId", it.dynamicId.toInt())
                        .navigation()
                }
            }
            LiveEventBus.get(
                "click_group_gift_look",
                CustomGroupGiftMessage::class.java
            ).observe(this@ChatActivity) {
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", it.receiveUserId.toInt())
                    .navigation()
            }
            LiveEventBus.get(
                "click_gift_message_look",
                CustomGiftMessage::class.java
            ).observe(this@ChatActivity) {
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", it.receiveUserId.toInt())
                    .navigation()
            }
            LiveEventBus.get(
                "click_gift_message_tip",
                CustomGiftMessage::class.java
            ).observe(this@ChatActivity) {
                if ("1" == it.type) {
                    if (BigDecimalUtils.compareZero(it.giftGold)) {
                        goOnSendGift(it)
                    } else {
                        sendGift()
                    }
                    if (it.sender != loginInfo.userId.toString() && it.receiveUserId == loginInfo.userId.toString()) {
                        mCommonViewModel.requestGetUserDetail(it.sender.toInt())
                    } else {
                        mCommonViewModel.requestGetUserDetail(it.receiveUserId.toInt())
                    }
                }
            }
            LiveEventBus.get("click_gift_play", String::class.java).observe(
                this@ChatActivity
            ) { url ->
                if (Constants.giftPlaying) return@observe
                GiveGiftPlayDialog(mContext, url) {}.show()
            }
            LiveEventBus.get(
                "click_chat_award_gift",
                CustomAwardGiftMessage::class.java
            ).observe(this@ChatActivity) {
                val giftMessage = CustomGiftMessage()
                giftMessage.giftId = it.giftId
                giftMessage.giftName = it.giftName
                giftMessage.giftAnimation = it.giftAnimation
                giftMessage.giftNumber = it.giftNumber
                giftMessage.giftImage = it.giftImage
                giftMessage.giftNumber = it.giftNumber
                giftMessage.giftGold = it.giftGold
                giftMessage.giftAmt = it.giftAmt
                if (BigDecimalUtils.compareZero(it.giftGold)) {
                    goOnSendGift(giftMessage)
                } else {
                    sendGift()
                }
                if (it.sender != loginInfo.userId.toString() && it.receiveUserId == loginInfo.userId.toString()) {
                    mCommonViewModel.requestGetUserDetail(it.sender.toInt())
                } else {
                    mCommonViewModel.requestGetUserDetail(it.receiveUserId.toInt())
                }
            }
            LiveEventBus.get("revokeMessage", RevokeMessageBean::class.java)
                .observe(this@ChatActivity) { bean ->
                    val call2 = WebClient.instance?.group_msg_recall(
                        "https://console.tim.qq.com/v4/group_open_http_svc/group_msg_recall" + NetWorkConstants.IM_API_SUFFIX,
                        RecallBean(bean.groupId, arrayListOf(MsgSeq(bean.messageInfo.timMessage.seq)))
                    )
                    call2?.enqueue(object : Callback<MsgRecallBean> {
                        override fun onResponse(call: Call<MsgRecallBean>, response: Response<MsgRecallBean>) {
                        }

                        override fun onFailure(call: Call<MsgRecallBean>, t: Throwable) {
                        }
                    })
                }
            LiveEventBus.get("clickMessagePicture", String::class.java).observe(this@ChatActivity) { url ->
                ImageUtils().showImagePreview(mContext, arrayOf(url).toCollection(ArrayList()), 0)
            }
            LiveEventBus.get("messageGetCp", GetCpBean::class.java).observe(this@ChatActivity) {
                onMessageGetCp(activity, this, it)
            }
            LiveEventBus.get<Any>("messageSendFailNoBean").observe(this@ChatActivity) {
                onMessageSendFailNoBean(activity, it)
            }
            LiveEventBus.get<Any>("closeChatActivity").observe(this@ChatActivity) {
                onCloseChatActivity(activity, it)
            }
            LiveEventBus.get("callSendGift", CallSendMessageBean::class.java)
                .observe(this@ChatActivity) { bean ->
                    onCallSendGift(activity, this, bean)
                }
            LiveEventBus.get("sendFastReply", String::class.java)
                .observe(this@ChatActivity) { s ->
                    onSendFastReply(this, s)
                }
            LiveEventBus.get<Any>("addFastReply").observe(this@ChatActivity) {
                onAddFastReply(activity, it)
            }
            LiveEventBus.get<Any>("refreshUserInfoAfterLottery").observe(this@ChatActivity) {
                onRefreshUserInfoAfterLottery(activity, it)
            }
            LiveEventBus.get(
                "click_chat_tip_call",
                CustomChatTipMessage::class.java
            ).observe(this@ChatActivity) {
                onClickChatTipCall(activity, it)
            }
            LiveEventBus.get<Any>("refreshBalance").observe(this@ChatActivity) {
                onRefreshBalance(activity, it)
            }
            LiveEventBus.get("inviteGiftRefuse", CustomInviteGiftMessage::class.java).observe(
                this@ChatActivity
            ) {
                onInviteGiftRefuse(activity, it)
            }
            LiveEventBus.get("inviteGiftAgree", CustomInviteGiftMessage::class.java)
                .observe(this@ChatActivity) {
                    onInviteGiftAgree(activity, it)
                }
            LiveEventBus.get<Any>("Click_TIME_MSG").observe(activity) {
                onClickTimeMsg(activity, it)
            }
            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(activity) {
                onAvCall2ChatAct(activity, it)
            }
            LiveEventBus.get("refreshUserCpValue", AVCallBean::class.java)
                .observe(activity) { info ->
                    onRefreshUserCpValue(activity, info)
                }
        }
        V2TIMManager.getConversationManager()
            .getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                override fun onSuccess(t: Long?) {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }
}
