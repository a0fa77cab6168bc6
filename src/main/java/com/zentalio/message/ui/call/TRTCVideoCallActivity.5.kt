/*
 * Reacts to results from the call screen's view models. Gift-send results become a custom chat
 * message that goes to the event bus and the chat, plus an animation and a balance refresh.
 * Heartbeat and hangup results keep the call running or end it. Balance results refresh the
 * displayed gold and, after a top-up, extend the deadline that heartbeats first set. Heartbeats,
 * top-ups and gift sends pass state to each other through the mutable fields.
 */
package com.zentalio.message.ui.call

import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DialogUitl
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

// This file shows part 5 of the TRTCVideoCallActivity class: the private handlers for
// view-model results (gift sending, call heartbeat, room creation, balance and gift lists).
// Members used here but declared elsewhere in the class:
//   fun getMCommonViewModel(): CommonViewModel
//   private fun checkVideoNormal()
//   fun finishActivity()
//   override fun onBackPressed()
class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    /**
     * Serialized as the extra JSON passed with every gift message sent to the chat.
     */
    private var chatJsonBean = ChatJsonBean()
    private var gson = Gson()
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Read by the gift and heartbeat handlers, so it must be set before those results arrive.
     */
    private lateinit var mOppositeUserModel: UserModel
    private lateinit var mITRTCAVCall: ITRTCAVCall
    private var userBeanBalance = "0.0"           //用户当前金币
    private var otherPrice = "0.0"           //对方金币价格
    /**
     * Compared against endMinute to see how much paid time is left.
     */
    private var mTimeCount: Int = 0
    /**
     * Makes the heartbeat compute endMinute only once, on the first low-minute heartbeat.
     */
    private var isFirstCallHeart = true
    /**
     * The same instance is mutated and reposted on each heartbeat that carries a positive cp.
     */
    private val getCpBean = GetCpBean("", "", 0.0)
    /**
     * Becomes true once remaining paid time is low; it is never reset to false here.
     */
    private var noHaveMinute = false
    /**
     * Deadline in the units of mTimeCount; built as minutes times 60 and raised after top-ups.
     */
    private var endMinute: Int = 0
    /**
     * Decremented on each successful heartbeat, never below zero.
     */
    private var cardCount: Int = 0
    private var giftBottomDialog: GiftBottomEqualDialog? = null
    private var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    /**
     * Guarded with isInitialized before use, since a plain gift send may happen without an invite.
     */
    private lateinit var inviteSendGiftMessageInfo: MessageInfo
    /**
     * Must be set, with myGiftNumber, before a send-gift success arrives, because the handler
     * reads them unguarded.
     */
    private lateinit var myGiftBean: GiftBean
    private var myGiftNumber = 0
    /**
     * One-shot flag: the next successful balance result uses it to extend endMinute, then clears
     * it.
     */
    private var isPay = false
    /**
     * Added to the remaining minutes when the heartbeat first sets endMinute.
     */
    private var consumeTime = 0

    override fun initViewModel() {
        mBinding?.apply {
            mCurrentViewModel.apply {
                // On success the gift is delivered three ways: an event-bus post, a chat message
                // and a local animation. A no-bean state instead asks for the list of gold
                // packages.
                resultSendGift.observe(this@TRTCVideoCallActivity, { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        if (::inviteSendGiftMessageInfo.isInitialized) {
                            // Marks the pending invite message so it is not acted on again.
                            inviteSendGiftMessageInfo.customInt = 1
                        }
                        val refuseInviteGiftBean = resp.result
                        // A success with no result body does nothing, not even the balance
                        // refresh.
                        if (refuseInviteGiftBean != null) {
                            val giftMessages = CustomNoAwardGiftMessage()
                            giftMessages.giftId = myGiftBean.id.toString()
                            giftMessages.giftType = myGiftBean.type.toString()
                            giftMessages.giftName = myGiftBean.name
                            giftMessages.giftAnimation = myGiftBean.animation
                            giftMessages.giftNumber = myGiftNumber.toString()
                            giftMessages.giftImage = myGiftBean.iconUrl
                            giftMessages.sendUserId = loginInfo.userId.toString()
                            giftMessages.receiveUserName = mOppositeUserModel.userName
                            giftMessages.receiveUserId = mOppositeUserModel.userId.toString()
                            giftMessages.receiveUserFaceUrl = mOppositeUserModel.userAvatar
                            giftMessages.giftGold = myGiftBean.goldCount.toString()
                            giftMessages.giftAmt = myGiftBean.amt.toString()
                            giftMessages.sendType = "2"
                            val giftJson = Gson().toJson(giftMessages)
                            val customMsgInfo2 = MessageInfoUtil.buildCustomMessage(giftJson, myGiftBean.name, null)
                            LiveEventBus.get("callSendGift", CallSendMessageBean::class.java)
                                .post(
                                CallSendMessageBean(customMsgInfo2,
                                    loginInfo.userId,
                                    mOppositeUserModel.userId.toInt(),
                                    refuseInviteGiftBean.data.toDouble()))

                            val conversationInfo1 = ConversationInfo()
                            conversationInfo1.isGroup = false
                            // The conversation id is the peer's user id with a c2c_ prefix.
                            conversationInfo1.id = "c2c_" + mOppositeUserModel.userId

                            //发送礼物到聊天设置
                            val messageCustomUtils = MessageCustomUtils()
                            val json2 = gson.toJson(chatJsonBean)
                            messageCustomUtils.sendCustomMessage(customMsgInfo2, json2, conversationInfo1)

                            GiveGiftPlayDialog(mContext, myGiftBean.animation, {}).show()

                            // Refetches the balance so the gift dialog and the balance label show
                            // the deducted gold.
                            getMCommonViewModel().requestCheckBalanceGold()
                        }
                    } else if (resp.dataState == DataState.STATE_NO_BEAN) {
                        getMCommonViewModel().requestGoldQueryList(1)
                    }
                })
                // Any non-success ends the call: a tip dialog, then a simulated hang-up click,
                // then back navigation.
                resultRoomCreated.observe(this@TRTCVideoCallActivity, Observer { bean: ResultWithRequestBean<Result> ->
                    //未创建房间
                    DemoLog.d("xxlfc", "creatRoomData:" + bean.result.msg)
                    if (bean.result.dataState != DataState.STATE_SUCCESS) {
                        DialogUitl.showSimpleTipDialog(this@TRTCVideoCallActivity, bean.result.msg ?: "创建失败！")
                        mBinding?.tvHangup?.performClick()
                        onBackPressed()
                    }
                })
                // Each successful heartbeat refreshes the balance, posts any positive cp and
                // checks the status. A failed heartbeat hangs up at once.
                resultCallHeartBeat.observe(this@TRTCVideoCallActivity, { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        val time = resp.result
                        if (time != null) {
                            getMCommonViewModel().requestCheckBalanceGold(false)
                            if (time.cp > 0) {
                                getCpBean.cp = time.cp
                                LiveEventBus.get("messageGetCp", GetCpBean::class.java).post(getCpBean)
                            }
                            // Status 1 keeps the call going; any other status hangs up and closes
                            // the screen.
                            if (time.status == 1) {
                                if (cardCount > 0) {
                                    cardCount--
                                }
                                // Only the paying side tracks the deadline, and only once two or
                                // fewer minutes remain.
                                if (time.minute <= 2 && time.feeUserId == loginInfo.userId) {
                                    if (!noHaveMinute && isFirstCallHeart) {
                                        isFirstCallHeart = false
                                        // Example: minute 2 and consumeTime 5 give endMinute (2 +
                                        // 5) * 60 = 420.
                                        endMinute = time.minute + consumeTime
                                        endMinute *= 60
                                    }
                                    noHaveMinute = true
                                }
                            } else {
                                showToast("金币不足，已自动挂断")
                                mITRTCAVCall.hangup()
                                finishActivity()
                            }
                        }
                    }else{
                        showToast("金币不足，已自动挂断")
                        mITRTCAVCall.hangup()
                        finishActivity()
                    }
                })
                // A success with a null result is ignored. Code 200 continues to checkVideoNormal;
                // any other code, or a failed state, shows the message and ends the call.
                resultHangup.observe(this@TRTCVideoCallActivity, { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        val time = resp.result
                        if (time != null) {
                            if (resp.code == 200) {
                                checkVideoNormal()
                            } else {
                                showToast(resp.msg)
                                mITRTCAVCall.hangup()
                                finishActivity()
                            }
                        }
                    } else {
                        Toast.makeText(this@TRTCVideoCallActivity, resp.msg.toString(), Toast.LENGTH_SHORT).show()
                        mITRTCAVCall.hangup()
                        finishActivity()
                    }
                })
                addLoadingView(this)
            }

            getMCommonViewModel().apply {
                // The loading value is used only when needLoading is set; otherwise the indicator
                // is hidden.
                uiUserLoadingInfo.observe(this@TRTCVideoCallActivity, Observer {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                })
                resultBalanceGold.observe(this@TRTCVideoCallActivity, { result ->
                    if (result.dataState == DataState.STATE_SUCCESS) {
                        // A missing body is treated as a zero balance.
                        userBeanBalance = result.result?.data ?: "0"
                        rechargeBeanBottomDialog?.setBalance(userBeanBalance)
                        tvBalance.text = "金币余额：${showMoney(userBeanBalance)}"
                        giftBottomDialog?.setBalance(userBeanBalance)
                        // After a top-up, the new balance buys extra whole minutes at otherPrice.
                        // One minute is held back, so the peer's price is subtracted once.
                        if(isPay){
                            isPay = false
                            var addTime = 0
                            try {
                                // Example: balance 500 and price 100 give 5, so addTime is (5 - 1)
                                // * 60 = 240. A ratio of 1 or less adds nothing. A non-numeric
                                // string throws inside the try and leaves addTime at 0.
                                if (((userBeanBalance ?: "0").toDouble() / otherPrice.toDouble()).toInt() > 1) {
                                    addTime = ((userBeanBalance.toDouble() / otherPrice.toDouble()).toInt() - 1) * 60
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (addTime > 0) {
                                endMinute += addTime
                                DemoLog.d("timelfc", "332  endMinute:$endMinute  mTimeCount:$mTimeCount")
                                // Example: endMinute 420 and mTimeCount 330 leave 90, which is
                                // within 120, so the low-time flag stays raised.
                                if(endMinute - mTimeCount <= 120){
                                    noHaveMinute = true
                                }
                            }
                        }
                    }
                })
                // One fetched list feeds both the normal and the invite gift dialogs, whichever
                // are open.
                resultGiftList.observe(this@TRTCVideoCallActivity, { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        giftBottomDialog?.setGiftList(resp.result)
                        inviteGiftBottomDialog?.setGiftList(resp.result)
                    }
                })
            }
        }

    }

}
