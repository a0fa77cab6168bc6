package com.zentalio.message.ui.call

import androidx.core.view.isVisible
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.LgU

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    companion object {

        private val giftPlayCallback =  {

        }

        /**
         * On success this refreshes the money info, builds the gift message from the selected gift
         * bean and count, posts it to the call screen, sends it to the c2c conversation, plays the
         * animation and rechecks the balance. On STATE_NO_BEAN it loads gold package list 1
         * instead.
         */
        private fun handleGiftSent(activity: TRTCVideoCallActivity, commonViewModel: CommonViewModel, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as NewGiveGiftBean?)?.let {
                    LiveEventBus.get("Refresh_User_MoneyInfo").post(null)
                    // The cp from the gift response is stored in chatJsonBean before it is
                    // serialized below, so the JSON sent with the custom message carries the
                    // updated value.
                    activity.chatJsonBean.cp = it.cp.toString()

                    val noAwardGiftBean = CustomNoAwardGiftMessage().apply {
                        giftId = activity.myGiftBean.id.toString()
                        giftType = activity.myGiftBean.type.toString()
                        giftName = activity.myGiftBean.name
                        giftAnimation = activity.myGiftBean.animation
                        giftNumber = activity.myGiftNumber.toString()
                        giftImage = activity.myGiftBean.iconUrl
                        sendUserId = loginInfo.userId.toString()
                        receiveUserName = activity.mOppositeUserModel.userName
                        receiveUserId = activity.mOppositeUserModel.userId.toString()
                        receiveUserFaceUrl = activity.mOppositeUserModel.userAvatar
                        orderNo = it.orderNo
                        giftGold = activity.myGiftBean.goldCount.toString()
                        giftAmt = activity.myGiftBean.amt.toString()
                        sendType = "2"
                    }
                    val message = Gson().toJson(noAwardGiftBean)

                    val messageInfo = MessageInfoUtil.buildCustomMessage(message,activity.myGiftBean.name,null)

                    LiveEventBus.get("callSendGift", CallSendMessageBean::class.java).post(
                        CallSendMessageBean(
                        messageInfo,loginInfo.userId,activity.mOppositeUserModel.userId.toInt(),it.cp)
                    )
                    val conversationInfo = ConversationInfo()
                    conversationInfo.group = false
                    // The c2c conversation id is the opposite user's id with the "c2c_" prefix.
                    conversationInfo.id = "c2c_" + activity.mOppositeUserModel.userId

                    val chatId: MessageCustomUtils = MessageCustomUtils()
                    val json = activity.gson.toJson(activity.chatJsonBean)

                    chatId.sendCustomMessage(messageInfo,json,conversationInfo!!)

                    GiveGiftPlayDialog(activity.mContext, activity.myGiftBean.animation, giftPlayCallback).show()
                    commonViewModel.requestCheckBalanceGold()
                }
            } else if (resp.dataState == DataState.STATE_NO_BEAN) {
                activity.mCommonViewModel.requestGoldQueryList(1)
            }
        }

        private fun handleFirstRechargeList(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as List<GoldSetMealItemBean>?)?.let {
                    activity.showFirstRechargeDialog(it)
                }
            }
        }

        private fun handleSubPayOrder(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as DataBean?)?.let {
                    activity.subPayParams.apply {
                        // The order number from the create-order step is written into the shared
                        // subPayParams before requesting payment, so the later pay result is read
                        // against the same params object.
                        merchantOrderNo = it.data
                    }
                    activity.mCommonViewModel.requestSubPay(activity.subPayParams)
                }
            }
        }

        private fun handlePayResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as SubPayBean?)?.let {
                    // Set before starting the SDK payment so the WeChat payment callback can tell
                    // that this screen started it.
                    Constants.wechatPay = WechatPay.TRTCVideoCallActivity
                    // Only pay types 1 and 2 start a payment; any other value does nothing.
                    when (activity.subPayParams.payType) {
                        1 /*微信*/ -> {
                            wxPay(
                                activity.mContext,
                                it.partnerid,
                                it.prepayid,
                                it.noncestr,
                                it.timestamp,
                                it.sign
                            )

                        }
                        2 /*支付宝*/ -> {
                            alipayPay(activity, it.body)

                        }
                    }
                }
            }
        }

        private fun handleCpResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as CpBean?)?.let {
                    // Only the cp field of the cached GetCpBean is updated; its other two fields
                    // keep their constructor values.
                    activity.getCpBean.cp = it.cp
                }
            }
        }

        private fun handleUserResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as UserBean?)?.let {
                    // A user with the same sex as the logged-in user ends this call screen, as
                    // does a user error response.
                    if (it.sex == loginInfo.sex) {
                        activity.finish()
                    }
                }
            } else if (resp.dataState == DataState.STATE_USER_ERROR) {
                activity.finish()
            }
        }
    }

    lateinit var mSelfModel: UserModel
    lateinit var mOppositeUserModel:UserModel

    private lateinit var myGiftBean:GiftBean

    private var myGiftNumber = 0

    lateinit var subPayParams: SubPayParams

    private var tCallType: Int = 4
    private val getCpBean = GetCpBean("","",0.0)
    private var gson = Gson()

    private var chatJsonBean = ChatJsonBean()

    private fun checkVideoNormal() {
        // With no binding or layout manager the count falls back to 1, which takes the else branch
        // and sends the custom message to users with sex 1.
        val videoCount = getMBinding()?.tRTCVideoLayoutManager?.getmCount() ?: 1
        val otherVideoVisible = getMBinding()?.tRTCVideoLayoutManager?.findCloudViewView(mOppositeUserModel.userId?:"")?.isVisible
        val mineVideoVisible = getMBinding()?.tRTCVideoLayoutManager?.findCloudViewView(mSelfModel.userId?:"")?.isVisible
        LgU.d(TAG, "checkVideoNormal  videoCount:$videoCount  otherVideoVisible:$otherVideoVisible mineVideoVisible:$mineVideoVisible")

        // 首次呼叫或视频不足两路时，男性用户发送自定义音视频消息
        val first = SpUtils.getBoolean("first_male_call_other", true)
        // The flag is cleared before it is read in the branch below, so only the first call after
        // install takes the else path on the first-call condition alone; later calls depend on the
        // video count.
        SpUtils.put("first_male_call_other",false)
        // Two or more video views on a repeat call: check visibility and act only on the first
        // missing view, the remote one before the local one.
        if (videoCount >= 2 && !first) {
            // A null result, meaning the view was not found, counts as not visible.
            if (otherVideoVisible != true) {// 对方视频不可见
                if (tCallType == 4 && myInfo?.sex == 1) sendCustomeAVMsg()
            } else if (mineVideoVisible != true) {// 自己的视频不可见，重启摄像头
                restartCamera()
            }
        } else {
            // Fewer than two video views, or the first call. Call type 2 is accepted here as well
            // as 4, unlike in the remote-view branch above.
            if ((tCallType == 4|| tCallType == 2) && myInfo?.sex == 1) sendCustomeAVMsg()
        }
    }
}
