/*
 * Shows an incoming audio or video call screen that rings, vibrates and counts down 60 seconds,
 * then either answers by opening the TRTC audio or video call screen or rejects the call. Intent
 * extras supply the caller, the call type and the room; a room lookup can mark the call as coming
 * from quick dating, which hides the normal tip and starts a 15-second auto-reject tip instead.
 * Every answer path goes through dialing(), which picks a room type, navigates and finishes this
 * activity. A chain of view-model observers handles a low gold balance: it loads recharge
 * packages, creates a wallet order, starts payment and, on the paySuccess event, asks for the call
 * again. The isOpenPay and isCancelCall flags let a call that ends during payment be acted on only
 * when the payment result arrives.
 */
package com.zentalio.message.ui.call

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation

import androidx.lifecycle.Observer

import coil.load
import coil.transform.BlurTransformation

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.CancelQuickDatingBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.RoomInfoBean
import com.zentalio.common.bean.UserVideoMp4UrlBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.IpUtils
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.ShockUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityCallBinding
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.rtmp.TXVodPlayer

import java.io.File
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallActivity : BaseActivity<ActivityCallBinding>() {
    /**
     * Shared by every request in this activity; requests start in initData and in the recharge
     * dialogs, and their results arrive in the observers registered in initData and initViewModel.
     */
    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * The caller, read from the "result" extra in initData; it is lateinit, so dialing,
     * sendChatTip and the observers must not run before initData.
     */
    lateinit var userModel: UserModel
    /**
     * 1 means audio and 2 means video for the tip text, the preview video and dialing; any other
     * value makes dialing navigate nowhere but still finish.
     */
    var callType = 1
    /**
     * -1 means no room was passed: the order lookup is skipped, but the value is still posted on
     * exitIMRoom after hang-up.
     */
    private var roomID = -1//房间号
    /**
     * Filled in by the recharge dialog callbacks just before requestWalletCreateOrder. The
     * walletCreateOrderData observer then adds merchantOrderNo, and subPayData reads payType, so
     * the order request must not succeed before this is assigned.
     */
    lateinit var subPayParams: SubPayParams
    /**
     * Set from the room lookup; when true, dialing uses room types 2 and 1 instead of 4 and 3.
     */
    var isFromQuickDating = false

    override fun getLayoutId(): Int {
        return R.layout.activity_call
    }


    override fun init() {
        // Sets up the immersive status bar, hides the toolbar divider and lets ImmersionBar pad
        // the toolbar below the status bar.
        initImmersionBar(false)
        ImmersionBar.with(this)
            .apply {
                mBinding?.run {
                    toolbarLayout.toolbarLine.visibility = View.GONE
                    titleBar(toolbarLayout.clToolbar)
                }
            }
            .init()
    }

    override fun initView() {
        mBinding?.run {
            // Gives the data-binding layout this activity as its activity variable.
            activity = this@CallActivity
            //获取声明的视频view ，用于承载视频的播放
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(mBinding?.tXCloudVideoView)
            // Muted, so only the ringtone is heard while the preview plays.
            mVodPlayer?.setMute(true)
        }

    }

    override fun initListener() {
        // Listener on the shared TRTC call instance. The call-ending callbacks all follow one
        // rule: if a payment is open, they only set isCancelCall so the paySuccess observer can
        // finish later; otherwise they close the screen at once.
        mTRTCAVCallListener = object : TRTCAVCallListener {
            override fun onInvited(
                sponsor: String,
                userIdList: List<String>,
                isFromGroup: Boolean,
                callType: Int
            ) {
                Log.e(
                    LogTag,
                    "CallActivity --onInvited--sponsor:${sponsor}, callType:${callType}")
            }

            override fun onUserEnter(userId: String) {
                Log.e(
                    LogTag,
                    "CallActivity --onInvited--userId:${userId} ")
            }

            override fun onUserLeave(userId: String) {

            }

            override fun onExitRoom() {

            }

            override fun onReject(userId: String) {
                Log.e(
                    LogTag,
                    "CallActivity --onReject--userId:${userId} ")
            }

            override fun onNoResp(userId: String) {
                Log.e(
                    LogTag,
                    "CallActivity --onNoResp--userId:${userId} ")
            }

            override fun onLineBusy(userId: String) {
                Log.e(
                    LogTag,
                    "CallActivity --onLineBusy 1--userId:${userId} ")

                // While isOpenPay is true the screen stays open so the payment result can still be
                // handled; paySuccess checks isCancelCall and finishes then.
                if (isOpenPay) {
                    isCancelCall = true
                } else {
                    Log.e(
                        LogTag,
                        "CallActivity --onLineBusy 2--userId:${userId} ")
                    finish()
                }
            }

            // The caller gave up; the toast is shown even when finishing is put off because a
            // payment is open.
            override fun onCallingCancel() {
                showToast(getString(R.string.cancel_calling))
                Log.e(
                    LogTag,
                    "CallActivity --onCallingCancel 1-  ")
                if (isOpenPay) {
                    isCancelCall = true
                } else {
                    Log.e(
                        LogTag,
                        "CallActivity --onCallingCancel 2 ")

                    finish()
                }
            }

            // The ringing timed out on the call side; this follows the same payment-aware finish
            // rule as onCallEnd.
            override fun onCallingTimeout() {
                showToast(getString(R.string.call_time_out))
                Log.e(
                    LogTag,
                    "CallActivity --onCallingTimeout 1-  ")
                if (isOpenPay) {
                    isCancelCall = true
                } else {
                    Log.e(
                        LogTag,
                        "CallActivity --onCallingTimeout 2-  ")
                    finish()
                }
            }

            override fun onCallEnd() {
                Log.e(
                    LogTag,
                    "CallActivity --onCallEnd 1-  ")
                if (isOpenPay) {
                    isCancelCall = true
                } else {
                    Log.e(
                        LogTag,
                        "CallActivity --onCallEnd 2-  ")
                    finish()
                }
            }

            override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {

            }

            override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {

            }

            override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
                Log.e(
                    LogTag,
                    "CallActivity --onUserVideoAvailable  --userId:${userId} ")
            }

            override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {

            }

            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {

            }

            override fun onRecvCustomCmdMsg(
                userId: String?,
                cmdID: Int,
                seq: Int,
                message: ByteArray?
            ) {

            }

            override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {

            }

            override fun onError(code: Int, msg: String) {
                Log.e(
                    LogTag,
                    "CallActivity --onError-- code:${code}, desc:${msg}")
            }
        }
        // The listener is added to a shared instance that outlives this activity, so finish()
        // removes it again.
        TRTCAVCallImpl.sharedInstance(mContext).addListener(mTRTCAVCallListener)
    }

    override fun initData() {
        mBinding?.run {
            //取出上个界面传递过来的 电话对象
            userModel = intent?.extras?.getSerializable("result") as UserModel
            // The extras read falls back to 1 (audio) when there are no extras or no "type" key.
            callType = intent?.extras?.getInt("type", 1) ?: 1
            // Defaults to -1 when the key is missing, which turns off the room order lookup below.
            roomID = intent?.extras?.getInt("CallRoomID", -1) ?: -1

            //判断是否被撮合的用户
            isAutoAccept =
                NetWorkConstants.quickDating_WINNER_Id.toString() == userModel.userId && callType == NetWorkConstants.quickDating_WINNER_RoomType && NetWorkConstants.QUICK_DATING_WATING_TAG != "0"

            isAutoAccept = false
            DemoLog.d(
                "xxlfc",
                "\n 222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} 通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType}"
                        + " QUICK_DATING_WATING_TAG: ${NetWorkConstants.QUICK_DATING_WATING_TAG}"
                        + " isAutoAccept: ${isAutoAccept}"
                        + " callType: ${callType} roomID: ${roomID}"
            )
            LocalLogUtil.writerlog(
        " CallActivity  222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} 通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType}"
                        + " QUICK_DATING_WATING_TAG: ${NetWorkConstants.QUICK_DATING_WATING_TAG}"
                        + " isAutoAccept: ${isAutoAccept}"
                        + " callType: ${callType} roomID: ${roomID}"
            )

            (TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl).setWaitingLastActivityFinished(
                false
            )

            // Starts with the camera on; only the close-camera button sets this to true before
            // dialing.
            isCloseCamera = false
            // Auto-accept path: instead of ringing, it asks the server to dial right away and
            // closes the quick-dating waiting screen.
            if ((myInfo.sex == 1 && isAutoAccept)) {

                    var inviteType = 0
                    // Maps the call type to the dial request code: audio (1) gives 11 and video
                    // (2) gives 12; any other type sends 0.
                    if (callType == 1) {
                        inviteType = 11
                    } else if (callType == 2) {
                        inviteType = 12
                    }
                    // The result arrives in the aVDialData observer, which dials or starts the
                    // recharge flow.
                    mCommonViewModel.requestAVDial(inviteType)
                    //取消速配 界面
                     LiveEventBus.get<Any>("QuickMating_FINISH")
                            .post(CancelQuickDatingBean(callType, "2"))

                    //后做标记，只响应一次
                    NetWorkConstants.QUICK_DATING_WATING_TAG = "0"

            } else {
                // The order info arrives in the roomInfoData observer, which can switch to the
                // quick-dating tip or hang up.
                if (roomID != -1) {
                    mCommonViewModel.getAvOrderInfo(roomID)
                }

                // The close-camera answer button shows only for video calls when loginInfo.sex is
                // 1.
                llCloseCameraDialing.visibility =
                    if (callType == 2 && loginInfo.sex == 1) View.VISIBLE else View.GONE
                //设置 用户头像模糊后作为背景图片
                ivDefault.load(userModel.userAvatar) {
                    transformations(BlurTransformation(mContext))
                    placeholder(R.drawable.ic_default)
                    error(R.drawable.ic_default)
                }
                loadImage(mContext, ivCover, userModel.userAvatar, R.drawable.ic_head_default)
                // Video calls fetch the caller's preview clip; the getUserVideoUrlCData observer
                // downloads and plays it.
                if (callType == 2) {
                    mCommonViewModel.getChatVideoUrl(userModel.userId.toInt(), false)
                }
                // Looping ringtone on the ring stream; finish() and onDestroy stop and release it.
                mediaPlayer = MediaPlayer()
                mediaPlayer?.also {
                    it.isLooping = true
                    it.setAudioAttributes(
                        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING)
                            .build()
                    )
                    // Any failure here, such as a bad data source or prepare error, is only
                    // logged, and the screen stays up without sound.
                    try {
                        //通知铃声与震动设置
                        val IsMsgShowMusic = SpUtils.getBoolean("IsMsgShowMusic", true)
                        val IsMsgShowVibra = SpUtils.getBoolean("IsMsgShowVibra", true)

                        if (IsMsgShowMusic) {
                            val audioManager =
                                mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            it.setVolume(
                                audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM).toFloat(),
                                audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM).toFloat()
                            )
                        } else {
                            // With the message-sound setting off the player still runs, only
                            // silent, so later stop and release calls find a started player.
                            it.setVolume(0f, 0f)
                        }
                        if (IsMsgShowVibra) {
                            //获取系统震动服务
                            val mVibrator =
                                mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            //震动模式
                            val pattern = longArrayOf(1000, 2000, 3000, 4000)
                            // Repeats the pattern until ShockUtil.VibrateCancle(), which click,
                            // finish and onDestroy call.
                            ShockUtil.Vibrate(pattern, true)
                        }

                        // Plays the bundled call_bell raw resource through an android.resource URI
                        // built from the package name.
                        it.setDataSource(
                            mContext,
                            Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.call_bell)
                        )
                        // prepare() is synchronous, so start() can follow at once.
                        it.prepare()
                        it.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tvTip.text =
                    "${userModel.userName}${if (callType == 2) "邀请你进行视频通话" else "邀请你进行语音通话"}"
                // The ring lasts 60 seconds with one tick per second.
                var time = 60
                mCountDownTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The tip shows the whole seconds left; for example 42500 ms left gives
                        // "(42s)".
                        tvTip.text =
                            "${userModel.userName}${if (callType == 2) "邀请你进行视频通话" else "邀请你进行语音通话"}(${millisUntilFinished / 1000}s)"
                        time--
                        if (millisUntilFinished / 1000 % 5 == 0L) {
                            ivDialing.startAnimation(shakeAnimation(2))
                        }
                    }

                    // When the 60 seconds run out the call is rejected, and the screen closes
                    // unless a payment is open.
                    override fun onFinish() {
                        TRTCAVCallImpl.sharedInstance(mContext).reject()
                        if (isOpenPay) {
                            isCancelCall = true
                        } else {
                            Log.e(
                                LogTag,
                                "CallActivity --CountDownTimer  onFinish ")
                            finish()
                        }
                    }

                }
                mCountDownTimer?.start()



                // Payment results come as bus events, and Constants.wechatPay tells whether this
                // screen started the payment. On success the call is requested again, unless it
                // ended meanwhile, in which case the screen finally closes.
                LiveEventBus.get<Any>("paySuccess")
                        .observe(this@CallActivity, Observer<Any> {
                            if (Constants.wechatPay == WechatPay.CallActivity) {
                                isOpenPay = false
                                if (isCancelCall) {
                                    Log.e(
                                        LogTag,
                                        "CallActivity --PAY_SUCCESS  isCancelCall ")
                                    finish()
                                } else {
                                    // The aVDialC2CData observer receives this and dials if the
                                    // balance is now enough.
                                    mCommonViewModel.requestAVDialC2C(
                                        userModel.userId.toInt(),
                                        callType
                                    )
                                }
                            }
                        })
                // A failed payment only clears isOpenPay, so later call-ending events finish at
                // once again.
                LiveEventBus.get<Any>("payFail")
                        .observe(this@CallActivity, Observer<Any> {
                            if (Constants.wechatPay == WechatPay.CallActivity) {
                                isOpenPay = false
                            }
                        })

                //取消接听
                LiveEventBus.get<Any>("avCallCancel")
                        .observe(this@CallActivity, Observer<Any> {
                            // The event value is compared as a string with the caller id, so only
                            // a cancel from this caller closes the screen.
                            if (it.toString() == userModel.userId.toString()) {
                                isCancelCall = true
                                Log.e(
                                    LogTag,
                                    "CallActivity --onCallingCancel 2 ")
                                finish()
                            }
                        })
            }
        }

        // Room order info: status "1" or "2" keeps the call alive, and roomType "1" (voice) or "2"
        // (video) marks it as coming from quick dating and starts the 15-second tip.
        mCommonViewModel.roomInfoData.observe(this@CallActivity, Observer { responseBean ->
            if (responseBean.dataState == DataState.STATE_SUCCESS) {
                val data = responseBean.result as RoomInfoBean?
                if (data?.status == "1" || data?.status == "2") {
                    if (data?.roomType == "1") {
                        isFromQuickDating = true
                        if (myInfo.sex == 1) {
                            showTip2("语音邀请来自: 语音速配，快来听听小姐姐的性感声音")
                        } else {
                            showTip2("语音邀请来自:语音速配")
                        }
                    } else if (data?.roomType == "2") {
                        if (myInfo.sex == 1) {
                            showTip2("视频邀请来自:视频速配，快来看看小姐姐的美貌容颜")
                        } else {
                            showTip2("视频邀请来自:视频速配")
                        }
                        isFromQuickDating = true
                    } else {
                        isFromQuickDating = false
                    }
                } else {
                    //挂断
                    onBackPressed()
                }
            }
        })

        // Dial result from requestAVDial. It may start the video preview once; the first result is
        // ignored unless auto-accept is on. After that, status 2 for sex 1 means too little gold
        // and starts the recharge chain, and any other result dials with the returned price.
        mCommonViewModel.aVDialData.observe(this@CallActivity, Observer { responseBean ->
            if (responseBean.dataState == DataState.STATE_SUCCESS) {
                val data = responseBean.result as AVDialBean?
                if (data != null) {
                    // isPlay makes sure only one of the three observers that carry a video URL
                    // starts the download.
                    if (callType == 2 && !isPlay) {
                        isPlay = true
                        val videoUrl = data.chatVideo
                        if (!videoUrl.isNullOrEmpty()) {
                            downChatVideoMp4(videoUrl)
                        }
                    }
                    // The first success response only clears isFirst, so a second one is needed
                    // before dialing, unless isAutoAccept is set.
                    if (isFirst && !isAutoAccept) {
                        isFirst = false
                    } else {
                        val status = data.status
                        if (myInfo.sex == 1) {
                            if (status == 2) {
                                //金币余额不足，触发充值链路（会先走查询实时余额接口，所以不用查）
                                mCommonViewModel.showToast("金币余额不足")
                                // requestGoldQueryList leads to goldQueryListData, which shows the
                                // first-recharge or normal recharge dialog.
                                mCommonViewModel.requestGoldQueryList(1)
                            } else {
                                // voicePrice is passed as text and sent on to the call screen as
                                // the "price" extra.
                                dialing(data.voicePrice.toString())
                            }
                        } else {
                            dialing(data.voicePrice.toString())

                        }
                    }
                }
            }
        })
    }

    /**
     * 显示速配来源提示，15秒后自动拒接
     */
    private fun showTip2(strTip: String) {
        // Hides the normal tip, so only the quick-dating tip and its countdown show.
        mBinding?.tvTip?.visibility = View.INVISIBLE
        var time = 15
        // Ticks every 10 ms, but the label shows whole seconds, so it changes about once a second;
        // for example 14990 ms shows "(14s)".
        mCountDownTimer2 = object : CountDownTimer(time * 1000L, 10) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.tvTip2?.text = "$strTip\n(${millisUntilFinished / 1000}s)"
                time--
            }

            // Same ending as the 60-second timer: reject, then close unless a payment is open.
            override fun onFinish() {
                TRTCAVCallImpl.sharedInstance(mContext).reject()
                if (isOpenPay) {
                    isCancelCall = true
                } else {
                    Log.e(
                        LogTag,
                        "CallActivity --CountDownTimer  onFinish ")
                    finish()
                }
            }
        }
        mCountDownTimer2?.start()
    }


    /**
     * 测速结果不超过1000时才拨打
     */
    private fun checkNetWork(strVoicePrice: String = "") {
        GlobalScope.launch(Dispatchers.IO) {
            val const: Long = IpUtils.getSpeedValue()
            withContext(Dispatchers.Main) {
                if (const <= 1000) dialing(strVoicePrice)
            }
        }
    }

    /**
     * Set by the first observer that gets a video URL, so the preview is downloaded and played
     * only once per screen.
     */
    private var isPlay = false
    /**
     * Answers the call. It picks CALL_ROOM_TYPE from the quick-dating winner check and
     * isFromQuickDating, opens the matching call screen with the caller and price, and then always
     * finishes this screen.
     */
    fun dialing(strVoicePrice: String = "") {
        when (callType) {
            2 -> {

                var roomType = 0
                // The caller counts as the quick-dating winner when its id and the call type match
                // the stored winner values; then video uses room type 2, and otherwise 2 if the
                // room lookup marked quick dating, else 4.
                if (NetWorkConstants.quickDating_WINNER_Id.toString() == userModel.userId
                    && callType == NetWorkConstants.quickDating_WINNER_RoomType
                ) {
                    roomType = 2
                }
                else {
                    if (isFromQuickDating) {
                        roomType = 2
                    }
                    else
                    {
                        roomType = 4
                    }

                }

                // The video screen also gets isCloseCamera under the key "isClostCamera", so the
                // close-camera button carries through.
                ARouter.getInstance()
                    .build("/message/TRTCVideoCallActivity")
                    .withString("price", strVoicePrice)
                    .withInt("callType", 1)
                    .withBoolean("isClostCamera", isCloseCamera)
                    .run {
                        withSerializable("beingcall_user_model", userModel)
                        withInt("CALL_ROOM_TYPE", roomType)
                    }.navigation()
            }

            1 -> {

                var roomType = 0
                // Audio mirrors the video rule: 1 for the quick-dating winner or a quick-dating
                // room, otherwise 3.
                if (NetWorkConstants.quickDating_WINNER_Id.toString() == userModel.userId
                    && callType == NetWorkConstants.quickDating_WINNER_RoomType
                ) {
                    roomType = 1
                } else { //是否从速配过来的
                    if (isFromQuickDating) {
                        roomType = 1
                    } else {
                        roomType = 3
                    }

                }




                // Here navigation() is called inside run, on the same Postcard after the extras
                // are added.
                ARouter.getInstance()
                    .build("/message/TRTCAudioCallActivity")
                    .withString("price", strVoicePrice)
                    .withInt("callType", 1)
                    .run {
                        withSerializable("beingcall_user_model", userModel)
                        withInt("CALL_ROOM_TYPE", roomType)
                        navigation()
                    }
            }
        }
        Log.e(
            LogTag,
            "CallActivity --CountDownTimer  dialing ")
        // Finishing here stops the ringtone and timer and removes the call listener through the
        // finish() override.
        finish()
    }


    /**展示首充弹窗
     * saleType 为 3 且 isShowSale 为 1 的套餐作为首充套餐
     * */
    private fun showFirstRechargeDialog(b: List<GoldSetMealItemBean>) {
        // Takes the last package with saleType 3 and isShowSale 1 as the first-recharge offer. For
        // example, if items 2 and 5 both match, item 5 is used; if none match, the normal recharge
        // dialog opens instead.
        val firstGoldSetMealItem =
            b.lastOrNull { item -> item.saleType == 3 && item.isShowSale == 1 }
        firstGoldSetMealItem?.run {
            // Position 1 pays for the offered package; position 2 falls back to the full package
            // list.
            FirstRechargeDialog(mContext, this) { dialog, position ->
                when (position) {
                    1 -> {
                        // Offers two pay types: 1 for wxPay, selected by default, and 2 for
                        // alipayPay. The chosen type is stored in subPayParams before the order is
                        // created.
                        PayBottomDialog(
                            mContext,
                            this.price.toString(),
                            arrayListOf<DialogPayBean>(
                                DialogPayBean(
                                    "微信支付",
                                    R.drawable.ic_pay_wechat,
                                    1,
                                    true
                                ),
                                DialogPayBean(
                                    "支付宝",
                                    R.drawable.ic_pay_alipay,
                                    2,
                                    false
                                )
                            ),
                            menuClickListener = { payType ->
                                dialog.dismiss()
                                subPayParams = SubPayParams(
                                    loginInfo.userId,
                                    this.price,
                                    1,
                                    "",
                                    payType
                                )
                                mCommonViewModel.requestWalletCreateOrder(
                                    this.id,
                                    payType
                                )
                            }).show()
                    }
                    // Declining the first-recharge offer shows every package, not just the offered
                    // one.
                    2 -> showRechargeDialog(b)
                }
            }.show()
        } ?: showRechargeDialog(b)
    }

    /**
     * Kept so the checkBalanceGoldData observer can write the current balance into the open
     * dialog.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * 展示充值弹窗
     */
    private fun showRechargeDialog(rechargeItems: List<GoldSetMealItemBean>) {
        // Choosing a package stores its price and pay type in subPayParams and creates the wallet
        // order; the second callback does nothing.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            rechargeItems.toMutableList(),
            { rechargeItem, payType ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    rechargeItem.price,
                    1,
                    "",
                    payType
                )
                mCommonViewModel.requestWalletCreateOrder(
                    rechargeItem.id,
                    payType
                )

            },
            {

            })
        // The balance request goes out before the dialog is shown; its result fills the dialog
        // through checkBalanceGoldData.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Every exit path ends here, so this cleans up: vibration stops, the ringtone is released and
     * nulled, the main timer is cancelled, and the listener is removed from the shared call
     * instance.
     */
    override fun finish() {
        super.finish()
        ShockUtil.VibrateCancle()
        Constents.isShow = false
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Setting the player to null makes the second release in onDestroy skip through the safe
        // call.
        mediaPlayer = null
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        TRTCAVCallImpl.sharedInstance(mContext).removeListener(mTRTCAVCallListener)
    }


    /**
     * Registers the observers for the payment chain and the preview video: gold packages, then
     * order, then pay, then the paySuccess event in initData.
     */
    override fun initViewModel() {
        mBinding?.run {
            // Shows a spinner only when a request asks for one; otherwise any spinner is hidden.
            mCommonViewModel.loadingLiveData.observe(
                this@CallActivity,
                Observer { info ->
                    if (info.needLoading) {
                        showLoading(info.loading)
                    } else {
                        showLoading(false)
                    }
                }
            )
            // Preview URL for video calls: it downloads the clip once, and uses the same isFirst
            // rule before dialing without a price.
            mCommonViewModel.getUserVideoUrlCData.observe(
                this@CallActivity,
                Observer { responseBean ->
                    if (responseBean.dataState == DataState.STATE_SUCCESS) {
                        val data = responseBean.result as UserVideoMp4UrlBean?
                        if (data != null) {
                            if (callType == 2 && !isPlay) {
                                isPlay = true
                                val videoUrl = data.data
                                if (!videoUrl.isNullOrEmpty()) {
                                    downChatVideoMp4(videoUrl)
                                }
                            }
                            if (isFirst && !isAutoAccept) {
                                isFirst = false
                            } else {
                                dialing()
                            }
                        }
                    }
                })
            // Result of requestAVDialC2C after a paySuccess event; it has the same preview,
            // isFirst and balance rules as aVDialData, but dials without a price.
            mCommonViewModel.aVDialC2CData.observe(this@CallActivity, Observer { responseBean ->
                if (responseBean.dataState == DataState.STATE_SUCCESS) {
                    val data = responseBean.result as AVDialBean?
                    if (data != null) {
                        if (callType == 2 && !isPlay) {
                            isPlay = true
                            val videoUrl = data.chatVideo
                            if (!videoUrl.isNullOrEmpty()) {
                                downChatVideoMp4(videoUrl)
                            }
                        }
                        if (isFirst && !isAutoAccept) {
                            isFirst = false
                        } else {
                            val status = data.status
                            if (myInfo.sex == 1) {
                                if (status == 2) {
                                    //金币余额不足，触发充值链路（会先走查询实时余额接口，所以不用查）
                                    mCommonViewModel.showToast("金币余额不足")
                                    mCommonViewModel.requestGoldQueryList(1)
                                } else {
                                    dialing()
                                }
                            } else {
                                dialing()
                            }
                        }
                    }
                }
            })
            // Gold package list from requestGoldQueryList; a null result shows no dialog.
            mCommonViewModel.goldQueryListData.observe(
                this@CallActivity,
                Observer { responseBean ->
                    if (responseBean.dataState == DataState.STATE_SUCCESS) {
                        responseBean.result?.run {
                            showFirstRechargeDialog(this)
                        }
                    }
                })
            mCommonViewModel.walletCreateOrderData.observe(
                this@CallActivity,
                Observer { responseBean ->
                    if (responseBean.dataState == DataState.STATE_SUCCESS) {
                        responseBean.result?.run {
                            // Puts the server order number into the pay params the dialog filled,
                            // then asks for the pay parameters.
                            subPayParams.merchantOrderNo = this.data
                            mCommonViewModel.requestSubPay(subPayParams)
                        }
                    }
                })
            mCommonViewModel.subPayData.observe(
                this@CallActivity,
                Observer { responseBean ->
                    if (responseBean.dataState == DataState.STATE_SUCCESS) {
                        responseBean.result?.run {
                            // Marks this screen as the payment owner so the paySuccess and payFail
                            // observers in initData react.
                            Constants.wechatPay = WechatPay.CallActivity
                            // payType 1 starts wxPay with the signed fields from the response, and
                            // 2 starts alipayPay with its body; any other type starts nothing.
                            when (subPayParams.payType) {
                                1 -> wxPay(
                                    mContext,
                                    this.partnerid,
                                    this.prepayid,
                                    this.noncestr,
                                    this.timestamp,
                                    this.sign
                                )
                                2 -> alipayPay(
                                    this@CallActivity,
                                    this.body
                                )
                            }
                        }
                    }
                })
            mCommonViewModel.checkBalanceGoldData.observe(
                this@CallActivity,
                Observer { responseBean ->
                    if (responseBean.dataState == DataState.STATE_SUCCESS) {
                        rechargeBeanBottomDialog?.run {
                            // A null result shows a balance of "0".
                            setBalance(responseBean.result?.data ?: "0")
                        }
                    }
                })
        }
    }

    /**
     * Rocks the view between 0 and 20 degrees around its center. CycleInterpolator(counts) swings
     * it counts times per 1000 ms run, and repeatCount 1 plays the run twice; for example counts 2
     * gives four swings over 2 seconds.
     */
    fun shakeAnimation(counts: Int): Animation {
        val rotate: Animation = RotateAnimation(
            0f, 20f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.interpolator = CycleInterpolator(counts.toFloat())
        rotate.repeatCount = 1
        rotate.duration = 1000
        return rotate
    }


    /**
     * The 60-second ring timer; finish() cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * The 15-second quick-dating timer started by showTip2.
     */
    private var mCountDownTimer2: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Computed in initData from the quick-dating winner values and read by the dial branch and the
     * isFirst checks.
     */
    private var isAutoAccept = false
    /**
     * Cleared by the first success response from the dial or video observers, so only a later
     * response dials.
     */
    private var isFirst = true
    /**
     * Read by every call-ending path: while true, ending only sets isCancelCall and the payment
     * result decides.
     */
    var isOpenPay = false
    var isCancelCall = false

    /**
     * Hang-up rejects the call and sends a chat tip, and the screen closes when that request
     * completes. The two answer buttons differ only in isCloseCamera; any click stops the
     * vibration.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                llHangup -> {
                    //挂断电话
                    TRTCAVCallImpl.sharedInstance(mContext).reject()
                    // sendChatTip finishes the screen in both its success and failure callbacks.
                    sendChatTip()
                }

                llCloseCameraDialing -> {
                    //关闭摄像头拨打
                    isCloseCamera = true
                    dialing()
                }

                llDialing -> {
                    //拨打
                    isCloseCamera = false
                    dialing()
                }
            }
            ShockUtil.VibrateCancle()
        }

    }

    /**
     * Passed to the video call screen by dialing; set by the answer buttons.
     */
    private var isCloseCamera = false

    private var mTRTCAVCallListener: TRTCAVCallListener? = null
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * Saves the clip under the app's external files dir in download/, named by getName with
     * ".mp4", and plays the local file on success. Progress and failure are ignored, so a failed
     * download just leaves no preview.
     */
    private fun downChatVideoMp4(chatVideo: String) {
        val downloadDir = "${mContext.getExternalFilesDir(null)}/download/"
        val fileName = getName(chatVideo, ".mp4").toString()
        DownloadUtil.get().download(
            chatVideo,
            downloadDir,
            fileName,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    mVodPlayer?.startVodPlay(file.absolutePath)
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {
                }
            })
    }

    /**
     * Stops the vibration and ringtone again in case the activity is destroyed without finish(),
     * then stops and drops the preview player.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e(LogTag, "**************************CallActivity --onDestroy********************* ")
        ShockUtil.VibrateCancle()
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mVodPlayer?.stopPlay(true)
        mVodPlayer = null
    }

    /**
     * Sends the caller a custom IM message of type "4" with a missed-chance tip from this user,
     * through WebClient's sendmsg. Either outcome posts roomID on exitIMRoom and finishes, so
     * hang-up closes the screen even when sending fails.
     */
    private fun sendChatTip() {
        val chatTip = CustomChatTipMessage()
        chatTip.chatTip = "你刚刚错过一段缘分"
        chatTip.type = "4"
        val client = WebClient.getInstance()
        client?.run {
            sendmsg(
                "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
                IMSendMsgParams(
                    userModel.userId,
                    loginInfo.userId.toString(),
                    "",
                    arrayListOf(
                        MsgBody(
                            MsgContent = MsgContent(
                                Data = Gson().toJson(chatTip),
                                Desc = "",
                                Ext = "",
                                Sound = ""
                            ),
                            MsgType = "TIMCustomElem"
                        )
                    ),
                    Random().nextInt(99999999),
                    2
                )
            )?.enqueue(object : Callback<IMSendMsgBean> {
                override fun onResponse(
                    call: Call<IMSendMsgBean>,
                    response: Response<IMSendMsgBean>
                ) {
                    Log.e(
                        LogTag,
                        "CallActivity --sendChatTip   onResponse  ")
                    // Posted before finish(), so subscribers can leave the IM room tied to this
                    // call.
                    LiveEventBus.get<Any>("exitIMRoom").post(roomID)
                    finish()
                }

                override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
                    Log.e(
                        LogTag,
                        "CallActivity --sendChatTip   onFailure")
                    LiveEventBus.get<Any>("exitIMRoom").post(roomID)
                    finish()
                }

            })
        }
    }
   /**
    * Log tag shared by the call-state and lifecycle logs in this activity.
    */
   private val LogTag = "CallActivityListener"
}
