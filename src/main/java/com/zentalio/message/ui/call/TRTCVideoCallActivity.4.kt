package com.zentalio.message.ui.call

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.demo.beauty.model.BeautyInfo
import com.tencent.liteav.demo.beauty.utils.BeautyUtils
import com.tencent.liteav.demo.beauty.view.AVCallBeautyPanelDialog
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    private var isFirstCallHeart = true
    private var tCallType = 4

    private var endMinute = 0
    private var noHaveMinute = false
    private var cardCount = 0

    private var inviteGiftNumber: Int = 0
    private lateinit var inviteGiftBean: GiftBean
    private var myGiftBean: GiftBean? = null
    private var myGiftNumber = 0
    private var inviteSendGiftMessageInfo: MessageInfo? = null

    private var roomId = 0
    private var consumeTime = 0

    //视频通话页相关用户name
    private lateinit var mSelfModel: UserModel
    private lateinit var mOppositeUserModel: UserModel
    private lateinit var mITRTCAVCall: ITRTCAVCall
    private lateinit var mLayoutBeautyPanel: AVCallBeautyPanelDialog

    private val getCpBean: GetCpBean = GetCpBean("","",0.0)

    private fun onHangupClick(view: View) {
        // The call is hung up before the page finishes, so leaving never leaves the call running.
        mITRTCAVCall.hangup()
        finishActivity()
    }

    private fun onWechatPayPaid(result: Any?) {
        // 如果是此activity的微信支付，则重启activity并处理支付成功
        if (Constants.wechatPay == WechatPay.TRTCVideoCallActivity) {
            // The activity is brought back through a new-task intent before the success is
            // processed.
            val intent = Intent(mContext, TRTCVideoCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            paySuccess()
        }
    }

    private fun onWechatPayRestart(result: Any?) {
        // 如果是此activity的微信支付，则重启activity
        if (Constants.wechatPay == WechatPay.TRTCVideoCallActivity) {
            val intent = Intent(mContext, TRTCVideoCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    /**
     * 处理收到礼物邀请的消息
     * @param customInviteGiftMessage
     */
    private fun onInviteGiftReceived(customInviteGiftMessage: CustomInviteGiftMessage) {
        // A message without messageInfo keeps the previously stored message.
        customInviteGiftMessage.messageInfo?.let { messageInfo ->
            inviteSendGiftMessageInfo = messageInfo
        }
        //拒绝预下单的礼物
        mViewModel.requestRefusePreGiftOrder(customInviteGiftMessage.orderNo)
    }

    /**
     * 处理确认订单成功收到的消息
     * @param customInviteGiftMessage
     */
    private fun onPassGiftReceived(customInviteGiftMessage: CustomInviteGiftMessage) {
        val giftBean = GiftBean(
            customInviteGiftMessage.giftId,
            customInviteGiftMessage.giftName,
            customInviteGiftMessage.giftImage,
            customInviteGiftMessage.giftType.toInt(),
            customInviteGiftMessage.giftAnimation,
            customInviteGiftMessage.giftGold.toDouble(),
            customInviteGiftMessage.giftAmt.toDouble(),
            1,
            "",
            1,
            false
        )
        // The gift and its count are stored before the order is confirmed, so the confirmation
        // result can use them.
        myGiftBean = giftBean
        myGiftNumber = customInviteGiftMessage.giftNumber

        customInviteGiftMessage.messageInfo?.let { messageInfo ->
            inviteSendGiftMessageInfo = messageInfo
        }
        //确认预下单的礼物
        mViewModel.requestPassPreGiftOrder(customInviteGiftMessage.orderNo)
    }

    private fun trickForFirstVideoError() {
        // The flag is read and then cleared at once, so the guide opens only on the very first
        // call on this install.
        val isFirstCall = SpUtils.getBoolean("first_call_other",true)
        SpUtils.put("first_call_other",false)
        if (isFirstCall) {
            // The guide opens after 500 ms. It is skipped if the activity has been destroyed by
            // then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDestroyed){
                    ARouter.getInstance().build("/mine/MyTrickVideoActivity")
                        .navigation()
                }
            }, 500)
        }
    }

    private fun initBeauty() {
        // Set up the beauty panel
        mLayoutBeautyPanel = AVCallBeautyPanelDialog(mContext)
        val beautyInfo: BeautyInfo = BeautyUtils.createBeautyInfo(BeautyUtils.readAssetsFile("default_beauty_data.json"))
        mLayoutBeautyPanel.setBeautyInfo(beautyInfo)
        // The beauty manager comes from the call's cloud instance, so mITRTCAVCall must be
        // initialized first.
        mLayoutBeautyPanel.setBeautyManager(mITRTCAVCall.trtcCloud.beautyManager)
    }

    fun dealCreatRoomRequest(){
        // Both user IDs must be numeric strings. A null ID becomes "", and toInt then throws.
        mViewModel.requestCreateRoomEvent((mSelfModel.userId?:"").toInt(),cardCount,tCallType,(mOppositeUserModel.userId?:"").toInt(),roomId)
    }

    override fun initViewModel() {
        //region mViewModel
        mBinding?.let { mRootBinding ->
            mViewModel.loadingLiveData.observe(this) { needLoadingRequestCount ->
                if (needLoadingRequestCount.needLoading) {
                    // The page shows the requested loading state only while needLoading is set.
                    // Otherwise loading is hidden.
                    showLoading(needLoadingRequestCount.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.callHeartBeatData.observe(this){result->
                if (result.dataState == DataState.STATE_SUCCESS){
                    val response = result.result
                    response?.let {
                        // Every successful heartbeat refreshes the gold balance without a loading
                        // indicator.
                        mCommonViewModel.requestCheckBalanceGold(false)
                        // The same getCpBean instance is updated and posted each time, so
                        // subscribers receive one shared object.
                        if (response.cp > 0.0) {
                            getCpBean.cp = response.cp
                            LiveEventBus.get("messageGetCp", GetCpBean::class.java)
                                .post(getCpBean)
                        }
                        // Status 1 means the call may continue. Any other status hangs up and
                        // closes the page.
                        if (response.status ==1) {
                            // The card count stops at zero and never goes negative.
                            if (cardCount > 0) {
                                cardCount--
                            }
                            // Only the paying user is warned, and only when fewer than two minutes
                            // remain. endMinute is fixed once, on the first such heartbeat,
                            // because noHaveMinute and isFirstCallHeart both block later
                            // heartbeats from moving it. In seconds, minute = 1 and consumeTime =
                            // 3 give (1 + 1 + 3) * 60 = 300.
                            if (response.minute < 2 && response.feeUserId == loginInfo.userId) {
                                if (!noHaveMinute && isFirstCallHeart) {
                                    isFirstCallHeart = false
                                    endMinute = (response.minute + 1 + consumeTime) * 60
                                }
                                noHaveMinute = true
                            }



                        } else {
                            mViewModel.showToast("金币不足，已自动挂断")
                            mITRTCAVCall.hangup()
                            finishActivity()
                        }
                    }

                }
            }

            mViewModel.aVFitData.observe(this){result->
                if (result.dataState == DataState.STATE_SUCCESS){
                    result.result?.let {fitBean->
                            ProfileManager.getInstance().getUserInfoByUserId(fitBean.userId.toString(), UserInfoCallback(this, mRootBinding, fitBean))

                        // The chat video is downloaded only when its path is non-empty.
                        if (!fitBean.chatVideo.isNullOrEmpty()) {
                            downChatVideoMp4(fitBean.chatVideo)
                        }
                    }
                }
                else if (result.dataState == DataState.STATE_FAILED) {
                    // If fetching the opposite user's data fails, the page closes.
                    finish()
                }
            }

            // 预下单礼物
            mViewModel.createPreGiveGiftOrderData.observe(this) {resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    // This requires a non-null InviteGiftBean result and an initialized
                    // inviteGiftBean. Otherwise it throws.
                    val data = resp.result!! as InviteGiftBean
                    sendInviteGift(inviteGiftBean, inviteGiftNumber, data.orderNo)
                    sendInviteGiftTip(inviteGiftBean, inviteGiftNumber)
                } else {
                    // On failure the server message is shown as a chat tip from the opposite user
                    // to the local user.
                    sendChatTip(resp.msg, mOppositeUserModel.userId, loginInfo.userId.toString())
                }
            }

            // 拒绝预下单礼物
            mViewModel.refusePreGiftOrderData.observe(this) {resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    // Marks the stored invite message with customInt 2 once the refusal succeeds.
                    inviteSendGiftMessageInfo?.customInt = 2
                    sendChatTip("对方已经拒绝您的礼物邀请", loginInfo.userId.toString(), mOppositeUserModel.userId)
                }
            }

            // 确认预下单礼物
            mViewModel.passPreGiftOrderData.observe(this) {resp ->
                onPassPreGiftOrderResult(resp)
            }

            mViewModel.creatRoomData.observe(this){result->
                onCreateRoomResult(result)
            }


            mViewModel.callHeartBeatDataV2.observe(this) { resp ->
                onCallHeartBeatV2Result(mViewModel, resp)
            }

            mViewModel.checkDeduckFee.observe(this){resp ->
                onCheckDeduckFeeResult(mViewModel, resp)
            }
            //endregion
            //region  mCommonViewModel

            mCommonViewModel.requestCheckBalanceGold()

            mCommonViewModel.loadingLiveData.observe(this) { info ->
                onCommonLoading(info)
            }

            mCommonViewModel.checkBalanceGoldData.observe(this) { resp ->
                onCheckBalanceGoldResult(mRootBinding, resp)
            }

            // 礼物配置
            mCommonViewModel.giftConfData.observe(this) { resp ->
                onGiftConfResult(resp)
            }

            // 获取礼物订单
            mCommonViewModel.newGiveGiftOrderData.observe(this) { resp ->
                onNewGiveGiftOrderResult(mCommonViewModel, resp)
            }

            // 获取云币配置
            mCommonViewModel.goldQueryListData.observe(this) { resp ->
                onGoldQueryListResult(resp)
            }

            mCommonViewModel.walletCreateOrderData.observe(this) { resp ->
                onWalletCreateOrderResult(resp)
            }
            // 提交支付结果
            mCommonViewModel.subPayData.observe(this) { resp ->
                onSubPayResult(resp)
            }

            mCommonViewModel.getUserCPData.observe(this) { resp ->
                onGetUserCPResult(resp)
            }

            mCommonViewModel.getHisPageData.observe(this) { resp ->
                onGetHisPageResult(resp)
            }
            //endregion
        }



    }
}
