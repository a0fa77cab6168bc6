/*
 * Runs a one-to-one TRTC video call in one of three modes picked from intent extras: a quick-match
 * intro with animated heads, an incoming call that is accepted at once, or an outgoing call
 * dialled under a looping ringtone. ITRTCAVCall carries the media and reports events to
 * mTRTCAVCallListener. Once the call is accepted or the remote user enters, showCallingView starts
 * a one-second timer that sends fee requests on fixed seconds of each minute. Observers registered
 * in initViewModel apply fee, balance, gift and payment results to shared fields, or hang up.
 * finishActivity and finish release the camera, listener, timer and players.
 */
package com.zentalio.message.ui.call

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import coil.transform.BlurTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.liteav.demo.beauty.model.BeautyInfo
import com.tencent.liteav.demo.beauty.utils.BeautyUtils
import com.tencent.liteav.demo.beauty.utils.ResourceUtils
import com.tencent.liteav.demo.beauty.view.AVCallBeautyPanelDialog
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.liteav.ui.videolayout.TRTCVideoLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.LgU
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DialogUitl
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.HomeWatcher
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.ShockUtil
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.loge
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.message.R
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.zentalio.message.service.FloatVideoWindowService
import com.zentalio.message.viewModel.MessageViewModel
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Fields marked internal are read or written by the top-level animation and profile callback
 * classes at the end of this file. Those classes hold a reference to this activity instead of
 * being inner classes, so the fields' visibility must stay internal or wider.
 */
class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>(){
    //通话类型
    var tCallType = 4

    //发送消息  提示
    private var inviteSendGiftMessageInfo: MessageInfo? = null

    //我的礼物
    private var myGiftBean: GiftBean? = null
    /**
     * Set together with myGiftBean in two places: when a gift is chosen in openSendGiftDialog, and
     * when an invite is confirmed in onPassGiftReceived. handleGiftSent and
     * onPassPreGiftOrderResult read both values and force myGiftBean non-null, so both must be set
     * before an order result arrives.
     */
    private var myGiftNumber: Int = 0

    //邀请人的礼物
    internal var inviteGiftBean: GiftBean? = null
    /**
     * Paired with inviteGiftBean. The createPreGiveGiftOrderData observer reads both on a
     * successful pre-order, forcing inviteGiftBean non-null, to build the invite message and its
     * tip.
     */
    internal var inviteGiftNumber: Int = 0

    // 用来根据 userId 保存 userModel 的映射
    internal val mCallUserModelMap = mutableMapOf<String, UserModel>()

    /**
     * Local preview view taken from the self layout in initData. Every later openCamera call
     * (toggles, restartCamera, swiCameraConfigByTrick) renders into this same view.
     */
    private var myVideoView: TXCloudVideoView? = null
    /**
     * Built in initBeauty from default_beauty_data.json and bound to the beauty manager of the
     * call's TRTC cloud instance.
     */
    private var mLayoutBeautyPanel: AVCallBeautyPanelDialog? = null
    /**
     * Muted player attached to tXCloudVideoView in initView. It plays a downloaded chatVideo file,
     * and finish stops it and drops the reference.
     */
    private var mVodPlayer: TXVodPlayer? = null

    //是否是免费通话
    internal var noHaveMinute = false

    //是否支付
    private var isPay = false

    //麦克风是否静音
    private var isMuteMic = false

    //摄像头是否关闭
    private var isCloseCamera = false

    //是否使用扬声器
    private var isSpeaker = true

    //是否是前置摄像头
    private var isFrontCamera = true

    //服务是否已绑定
    private var mServiceBound = false

    /**
     * Read from the callType extra, defaulting to 1. Value 1 takes the accept path for an incoming
     * call; any other value dials out. In the timer, mCallType == 2 adds per-minute deduction
     * requests and picks which second of the minute the fee check runs on.
     */
    internal var mCallType: Int = 0

    //房间id
    internal var roomId = 0

    //余额
    private var userBeanBalance = "0.0"
    /**
     * Free chat cards, read from the cardCount extra. A value above zero strikes through the price
     * and is sent with requestCreateRoomEvent. Each heartbeat result with status 1 takes one off
     * while it stays positive, so it never goes below zero here.
     */
    internal var cardCount = 0

    private var mTimeHandlerThread: HandlerThread? = null
    /**
     * Built on mainLooper in initData, so mTimeRunnable and the fee requests it issues run on the
     * UI thread. stopTimeCount must remove callbacks from this same instance.
     */
    private var mTimeHandler: Handler? = null
    /**
     * Non-null while the call timer is active. showTimeCount treats non-null as already running
     * and returns; stopTimeCount resets it to null.
     */
    private var mTimeRunnable: Runnable? = null


    /**
     * Holds seconds, not minutes: the heartbeat handlers compute it as minutes times 60, and
     * onCheckBalanceGoldResult compares it with mTimeCount, which counts seconds. Example from
     * onCallHeartBeatV2Result: minute 2 and consumeTime 3 give (2 + 3) * 60 = 300.
     */
    internal var endMinute = 0

    //通话时长
    internal var mTimeCount: Int = 0
    //扣费时间
    private var consumeTime = 0

    //对面的单价
    private var otherPrice = "0.0"

    /**
     * Shared sequence counter for fee requests. Both the deduction request and the check request
     * increment it before sending, so one minute of an outgoing call advances it by two.
     */
    internal var callCount = 0

    //发送给对方的礼物
    internal var giftBottomDialog: GiftBottomEqualDialog? = null

    //邀请的礼物
    private var inviteGiftBottomDialog: InviteGiftBottomDialog? = null

    //充值弹窗
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * Built when a recharge package and pay type are chosen. handleSubPayOrder fills
     * merchantOrderNo, handlePayResult picks the pay call from payType, and paySuccess reports its
     * fields. handleSubPayOrder forces it non-null, so an order must be created only after this is
     * set.
     */
    internal var subPayParams: SubPayParams? = null

    //是否是第一次发送心跳
    private var isFirstCallHeart = true

    /**
     * Created and started in initView and stopped in onDestroy. A home press moves the call into
     * the floating window service.
     */
    private var mHomeWatcher: HomeWatcher? = null

    /**
     * Binding is only logged. A disconnect is not handled, so mServiceBound is not reset by it.
     */
    private val mVideoCallServiceConnection = object : ServiceConnection {
        // The binder is not kept. Only mServiceBound records the binding, and onRestart or
        // onDestroy unbinds it.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DemoLog.i("--xxlfc", "onServiceConnected：$this")
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    //感情数据
    private val getCpBean = GetCpBean("", "", 0.0)

    /**
     * Koin-provided view models. MessageViewModel carries room, fee and invite-gift requests;
     * CommonViewModel carries balance, gift orders, recharge, payment and profile requests. Each
     * answers through the LiveData observed in initViewModel.
     */
    private val mViewModel by viewModel<MessageViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * Reused to serialise chatJsonBean, the cloud custom data sent with every chat and gift
     * message. Senders copy the current cp into chatJsonBean just before serialising it.
     */
    private var gson = Gson()
    private var chatJsonBean = ChatJsonBean()

    /**
     * Set to 1 by dealOnUserEnter; elsewhere it is only logged.
     */
    private var isRemoteUserEnterRoom = 0
    /**
     * All three are assigned in initData, but only along paths that get past the self-layout
     * allocation. finish wraps its calls on mITRTCAVCall in try/catch, so an early finishActivity
     * from initData ends without crashing.
     */
    lateinit var mITRTCAVCall: ITRTCAVCall
    lateinit var mSelfModel: UserModel
    lateinit var mOppositeUserModel: UserModel

    /**
     * Outgoing-call ringtone. It is created only when this side dials, and it is stopped and
     * released both in showCallingView and in finish.
     */
    private var mediaPlayer: MediaPlayer? = null

    //麦克风
    private var micOpen: Drawable? = null
    private var micClose: Drawable? = null

    //摄像头
    private var cameraOpen: Drawable? = null
    private var cameraClose: Drawable? = null

    //扬声器
    private var speakerOpen: Drawable? = null
    private var speakerClose: Drawable? = null

    //摄像头
    private var bottomCameraOpen: Drawable? = null
    private var bottomCameraClose: Drawable? = null


    /**
     * Registered on the shared call instance in initData and removed in finish. The end-of-call
     * callbacks route through finishActivity, so the shared instance is marked as waiting for this
     * screen to close.
     */
    private val mTRTCAVCallListener = object : TRTCAVCallListener {
        //出错
        override fun onError(code: Int, msg: String) {
            // Any SDK error shows its code and message and closes the screen, whatever the call
            // state.
            ToastUtil.show(getString(R.string.send_error) + "[" + code + "]:" + msg)
            DemoLog.d("--xxlfc", "onError:   code $code  msg:$msg")
            finishActivity()
        }

        // 有人邀请你通话
        override fun onInvited(sponsor: String, userIdList: List<String>, isFromGroup: Boolean, callType: Int) { //邀请人 邀请成员 是否群组 视频语音
            DemoLog.d("--xxlfc", "onInvited:   sponsor $sponsor")
        }


        //用户拒绝了邀请用户
        override fun onReject(userId: String) {
            DemoLog.d("--xxlfc", "onReject-- $userId")
            runOnUiThread {
                // Work runs on the UI thread because it touches the video layout manager. Ids not
                // in mCallUserModelMap are ignored, so a reject for an unknown user changes
                // nothing.
                if (mCallUserModelMap.containsKey(userId)) {
                    mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                    val model = mCallUserModelMap[userId]
                    mCallUserModelMap.remove(userId)
                    model?.let {
                        ToastUtil.show(it.userName + getString(R.string.reject_calls))
                    }
                }
            }
        }

        //用户无响应
        override fun onNoResp(userId: String) {
            DemoLog.d("--xxlfc", "onNoResp-- $userId")
            runOnUiThread {
                if (mCallUserModelMap.containsKey(userId)) {
                    mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                    val model = mCallUserModelMap[userId]
                    mCallUserModelMap.remove(userId)
                    model?.let {
                        ToastUtil.show(it.userName + getString(R.string.no_response))
                    }
                }
            }
        }

        //用户正忙
        override fun onLineBusy(userId: String) {
            // Same clean-up as onReject, but this runs without runOnUiThread. Unknown ids are
            // ignored, and the busy user's view is released before the map entry is dropped.
            if (mCallUserModelMap.containsKey(userId)) {
                mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                val model = mCallUserModelMap[userId]
                mCallUserModelMap.remove(userId)
                model?.let { ToastUtil.show(it.userName + getString(R.string.line_busy)) }
            }
        }

        //取消通话
        override fun onCallingCancel() {
            // Reads mOppositeUserModel, which every initData branch sets before a call can be
            // cancelled.
            ToastUtil.show(mOppositeUserModel.userName + getString(R.string.cancel_calling))
            finishActivity()
        }

        //超时无响应
        override fun onCallingTimeout() {
            ToastUtil.show(mOppositeUserModel.userName + getString(R.string.call_time_out))
            finishActivity()
        }

        //接通视频通话后，通话结束
        override fun onCallEnd() {
            // A connected call ending, from either side, closes the screen through finishActivity.
            DemoLog.d("--xxlfc", "onCallEnd:   roomId ${mITRTCAVCall.getRoomId()}")
            finishActivity()
        }

        //自己退出房间成功
        override fun onExitRoom() {
            DemoLog.d("--xxlfc", "onExitRoom:   roomId ${mITRTCAVCall.getRoomId()}")
            // hangup is called before finishing so the shared call instance also leaves its call
            // state after this user exits the room.
            mITRTCAVCall.hangup()
            finishActivity()
        }

        //房间中有用户加入
        override fun onUserEnter(userId: String) {
            DemoLog.d("--xxlfc", "onUserEnter:   userId $userId")
            // Entry of the remote user is what switches the screen into the in-call view and
            // starts the timer.
            dealOnUserEnter(userId, "2.2---onUserEnter")
        }

        //房间中有用户离开
        override fun onUserLeave(userId: String) {
            DemoLog.d("--xxlfc", "onUserLeave:   userId $userId")
            runOnUiThread {
                // In a one-to-one call, any user leaving ends the call. The view is released, the
                // call is hung up and the screen closes, all on the UI thread.
                mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                mITRTCAVCall.hangup()
                finishActivity()
            }
        }

        //有用户说话
        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {}


        //收到自定义消息
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            // Command id 5 is what sendCustomeAVMsg sends. Only a receiver with sex 2 on room type
            // 4 reacts, and it reacts by closing and reopening its camera. The message bytes are
            // not read.
            if (cmdID == 5 && myInfo.sex == 2 && tCallType == 4) {
                restartCamera()
            }
        }

        //远端用户是否存在可播放的主路画面（一般用于摄像头）
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            DemoLog.d("--xxlfc", "onUserVideoAvailable-- userId $userId  isVideoAvailable: $isVideoAvailable")
            // Looks up the existing layout for this user. If one exists, the remote view is
            // started or stopped to match availability.
            val trtcVideoLayout = mBinding?.tRTCVideoLayoutManager?.findCloudViewView(userId)
            if (trtcVideoLayout != null) {
                trtcVideoLayout.setVideoAvailable(isVideoAvailable)
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, trtcVideoLayout.getVideoView())
                    DemoLog.d("--xxlfc", "onUserVideoAvailable--startRemoteView-- userId $userId")
                } else {
                    mITRTCAVCall.stopRemoteView(userId)
                    DemoLog.d("--xxlfc", "onUserVideoAvailable-- userId $userId  TRTCVideoLayout==null ")
                }
            } else {
                // With no layout yet, a view is made only for mOppositeUserModel, and only while
                // fewer than two views exist. Example: getmCount() is 1 (just the self view) and
                // the opposite user turns video on, so a layout is allocated and marked available.
                val countNumber: Int = mBinding?.tRTCVideoLayoutManager?.getmCount() ?: 0
                if (countNumber < 2) {
                    if (isVideoAvailable) {
                        if (userId == mOppositeUserModel.userId) {
                            DemoLog.d("--xxlfc", "onUserVideoAvailable-- addUserToManager mOppositeUserModel：$mOppositeUserModel")
                            addUserToManager(mOppositeUserModel, " 3--onUserVideoAvailable")?.setVideoAvailable(true)
                        }
                    }
                }
            }
            // On room type 4, a user with sex 1 who sees the remote video become unavailable sends
            // command 5. On the other side, onRecvCustomCmdMsg answers it with a camera restart.
            if (tCallType == 4 && myInfo.sex == 1 && !isVideoAvailable) {
                sendCustomeAVMsg()
            }
        }

        //远端用户是否存在可播放的音频
        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
        }

        override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
            // Only logged; network quality does not change call state.
            Log.d("qcall", "trtcvideocall_onUserNetworkQualityChanged  networkQualityList:${networkQualityList?.map { "${it.userId}  ${it.quality.name}" }}")
        }

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
        }

        override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {

        }
    }


    // ---- from TRTCVideoCallActivity.2.kt
    override fun getLayoutId() = R.layout.activity_trtc_video

    /**
     * FLAG_KEEP_SCREEN_ON stops the display from sleeping mid-call. FLAG_SECURE blocks screenshots
     * and screen recording of this window.
     */
    override fun init() {
        //保持屏幕常量
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // isSpeaker starts true and the ivRight icon starts as ic_call_mute_nor, so the first tap
        // switches to the handset.
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.let {
                titleBar(it.toolbar)
                //默认外放
                it.ivRight.apply {
                    setImageResource(R.drawable.ic_call_mute_nor)
                    onSingleClick {
                        // This toggle shares isSpeaker with the tvSpeaker button in click, so both
                        // controls stay in step. Each one also refreshes the other's icon or its
                        // own.
                        isSpeaker = !isSpeaker
                        mITRTCAVCall.setHandsFree(isSpeaker)
                        setImageResource(
                            if (isSpeaker) R.drawable.ic_call_mute_nor else R.drawable.ic_call_mute_sel
                        )
                        mBinding?.tvSpeaker?.setCompoundDrawables(
                            null,
                            if (isSpeaker) speakerOpen else speakerClose,
                            null,
                            null
                        )
                        showToast(getString(if (isSpeaker) R.string.use_speakers else R.string.use_handset))
                    }
                }
            }
        }.init()
    }

    private fun initPostTask() {
        // Only logs the state; initData calls it for incoming calls.
        DemoLog.d("--xxlfc", "11 isRemoteUserEnterRoom: $isRemoteUserEnterRoom  mCallType:$mCallType")
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@TRTCVideoCallActivity)

            // Drawables are force-unwrapped, so a missing resource fails here at start-up rather
            // than later when a button is toggled.
            cameraOpen =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_camera)!!
            cameraClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_camera)!!
            bottomCameraOpen =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_bottom_close_camera)!!
            bottomCameraClose =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_bottom_open_camera)!!

            micOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_mic)!!
            micClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_mic)!!
            speakerOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_speaker)!!
            speakerClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_speaker)!!

            // setCompoundDrawables needs bounds already set on each drawable. These bounds use the
            // drawable's minimum size so the toggles can swap icons without resizing.
            cameraOpen?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
            cameraClose?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

            bottomCameraOpen?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
            bottomCameraClose?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

            micOpen?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
            micClose?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

            speakerOpen?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
            speakerClose?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

            // Publishes the layout manager in a global, so code outside this activity can reach
            // the call's video views.
            Constents.mVideoViewLayout = this.tRTCVideoLayoutManager
            //状态栏高度
            toolbar.post {
                val lp = statusBar.layoutParams as ConstraintLayout.LayoutParams
                lp.height = toolbar.height
                statusBar.layoutParams = lp
            }
            // Loops the matching animation by reloading the same asset each time it ends.
            giftVideoView.apply {
                setAlphaMode(AlphaMode.LeftAlphaRightColor)
                setVideoFromAssets("av_call_matching.mp4")
                setOnVideoEndedListener {
                    setVideoFromAssets("av_call_matching.mp4")
                }
            }
            // The beauty controls stay hidden until tvBeauty or tvBeautyMatching is clicked.
            tormeRiaBeautyControl.visibility = View.GONE
            // Muted so a downloaded chat video plays without sound under the call audio.
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(tXCloudVideoView)
            mVodPlayer?.setMute(true);

            loadImage(mContext, ivMyHead, loginInfo.headPortrait, R.drawable.ic_head_default)
            // Three distinct images out of six are picked by drawing an index and removing it
            // before the next draw. Example: nextInt gives 2, so r1 gets "@ic_matching_3" and the
            // list shrinks to five entries before r2 is picked.
            val arrayList = arrayListOf("1", "2", "3", "4", "5", "6")

            //获取 0到arrayList.size的随机整数
            val nextInt = Random().nextInt(arrayList.size)
            r1.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt]))
            arrayList.removeAt(nextInt)

            //获取 0到arrayList.size的随机整数
            val nextInt1 = Random().nextInt(arrayList.size)
            r2.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt1]))

            arrayList.removeAt(nextInt1)

            //获取 0到arrayList.size的随机整数
            val nextInt2 = Random().nextInt(arrayList.size)
            r3.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt2]))
            // On a home press or long press, the call moves to the floating window. This needs
            // overlay permission on M and above and is skipped when Constents.isShowFloatWindow is
            // already set.
            mHomeWatcher = HomeWatcher(mContext)
            mHomeWatcher?.setOnHomePressedListener(object : HomeWatcher.OnHomePressedListener {
                override fun onHomePressed() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this@TRTCVideoCallActivity.applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                //启动服务
                                startVideoService()
                            }

                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            //启动服务
                            startVideoService()
                        }

                    }
                }

                override fun onHomeLongPressed() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this@TRTCVideoCallActivity.applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                //启动服务
                                startVideoService()
                            }

                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            //启动服务
                            startVideoService()
                        }

                    }
                }
            })

            //开始监听
            mHomeWatcher?.startWatch()
        }

    }

    /**
     * Request code 10 marks a return from the overlay settings. The floating service starts if
     * drawing over other apps is now allowed, and always starts below M, where no such permission
     * exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    //权限获取成功，开启服务
                    startVideoService()
                }
            } else {
                //开启服务
                startVideoService()
            }
        }
    }

    /**
     * The task is moved to the back first so the floating window takes over. mServiceBound records
     * whether bindService succeeded, and it gates the unbind calls in onRestart and onDestroy.
     */
    private fun startVideoService() {
        //开启后台服务

        moveTaskToBack(true)
        mServiceBound =
            bindService(
                Intent(this@TRTCVideoCallActivity, FloatVideoWindowService::class.java),
                mVideoCallServiceConnection,
                Context.BIND_AUTO_CREATE
            )
    }

    override fun onRestart() {
        super.onRestart()

        // Coming back from the floating window ends the service binding. mServiceBound is cleared
        // so onDestroy does not unbind a second time.
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        // The small view for Constents.smallUserId is re-found, or allocated if the lookup fails
        // or throws, and marked available. This lets video show again in this activity's layout.
        mBinding?.apply {
            var videoLayout: TRTCVideoLayout? = null
            try {
                videoLayout =
                    if (!isDestroyed) tRTCVideoLayoutManager.findCloudViewView(Constents.smallUserId) else null
            } catch (ex: Exception) {
                ex.printStackTrace()
                videoLayout = null
            }
            videoLayout =
                videoLayout ?: tRTCVideoLayoutManager.allocCloudVideoView(Constents.smallUserId)
            videoLayout?.setVideoAvailable(true)
        }

    }

    // ---- from TRTCVideoCallActivity.3.kt
    override fun initData() {
        // Reads the intent extras, sets up the shared call instance and the local preview, then
        // branches into matching, incoming or outgoing mode. Bus observers are registered after
        // that.
        mBinding?.apply {
            // A missing callType extra counts as 1, the incoming path.
            mCallType = intent?.extras?.getInt("callType", 1) ?: 1
            val jType = intent?.extras?.getInt("CALL_ROOM_TYPE", 4) ?: 4
            tCallType = jType

            // finishActivity sets this flag on the shared instance. An incoming screen that opens
            // while it is still set closes at once, and nothing below runs.
            if (mCallType == 1) {
                //看看是不是需要等上个界面退出
                val client = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
                if (client.isWaitingLastActivityFinished) {
                    finishActivity()
                    return
                }
            }
            //取消通知栏信息
            val notMag = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Clears every notification of this app, including any call notification that led
            // here.
            notMag.cancelAll()

            //初始化
            mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            // Must be registered before accept or call below, so no call events are missed.
            mITRTCAVCall.addListener(mTRTCAVCallListener)
            // 创建线程定时器
            mTimeHandlerThread = HandlerThread("time-count-thread")
            // The tick handler is bound to the main looper, and the thread started next does not
            // carry the ticks. finish quits the thread.
            mTimeHandler = Handler(mainLooper)
            mTimeHandlerThread!!.start()

            //初始化自己画面的模型
            mSelfModel = ProfileManager.getInstance().userModel
            // Marks which user id is the local one, so the layout manager can tell the self view
            // from the remote view.
            tRTCVideoLayoutManager.setMySelfUserId(mSelfModel.userId)
            DemoLog.d("--xxlfc", " 11 mSelfModel.userId ${mSelfModel.userId}")

            //预先开启自己的摄像头预览
            val myViewHold: TRTCVideoLayout? =
                addUserToManager(
                    mSelfModel,
                    "1--initData"
                )
            // If no layout can be allocated for the local user, initData stops here. The opposite
            // user model, the call start and the bus observers are then never set up.
            if (myViewHold == null) {
                return
            } else {

                DemoLog.d("--xxlfc", "22  videoLayout")
                /*设置我们控件的状态*/
                myViewHold.setVideoAvailable(true)
                /*获取我们的视频控件*/
                myVideoView = myViewHold.videoView

            }

            //摄像头始化成功后，调用该方法打开摄像头
            mITRTCAVCall.openCamera(isFrontCamera, myVideoView as TXCloudVideoView)
            // Every openCamera in this activity is followed by MhDataManager.create, and finish
            // releases that data once.
            DemoLog.d("--xxlfc", "33  openCamera")
            MhDataManager.getInstance().create(mContext)
            //开启美颜
            initBeauty()

            // The isMatching and isCallAfter extras both default to false, which leads to the
            // normal call paths.
            cardCount = intent?.extras?.getInt("cardCount", 0) ?: 0
            val isMatching: Boolean = intent?.extras?.getBoolean("avCallMatching", false) ?: false
            val isCallAfter: Boolean = intent?.extras?.getBoolean("avCallAfterCall", false) ?: false
            // The camera buttons are shown only to users with sex 1.
            tvCloseCamera.visibility = if (loginInfo.sex == 1) View.VISIBLE else View.GONE
            tvCamera.visibility = if (loginInfo.sex == 1) View.VISIBLE else View.GONE
            // Matching mode: the title shows the remaining cards, the close icon hangs up, and the
            // opposite user comes from serialized extras. The animation chain then starts with r1.
            if (isMatching) {
                tvTitle.text = "剩余免费聊天卡:$cardCount"
                tvTitle.setTextColor(ContextCompat.getColor(mContext, com.zentalio.message.R.color.color_FFFFFF))
                toolbar.setNavigationIcon(com.zentalio.message.R.drawable.ic_close_white)
                toolbar.setNavigationOnClickListener {
                    onHangupClick(it)
                }
                ivRight.visibility = View.VISIBLE

                // Both casts throw if the extras are missing, so a matching launch must carry
                // both.
                mOppositeUserModel = intent?.extras?.getSerializable("callQuickMatingUserBean") as UserModel
                val avFitBean = intent?.extras?.getSerializable("callQuickMatingAvFitBean") as AVFitBean
                mCallUserModelMap[mOppositeUserModel.userId] = mOppositeUserModel
                tvPrice.text = showMoney(avFitBean.videoPrice.toString()) + "金币/分钟"
                // With cards left, the price is drawn struck through. With none, the card badge is
                // hidden.
                if (cardCount > 0) {
                    tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
                } else {
                    tvCard.visibility = View.GONE
                }
                loadImage(mContext, ivOtherHead, avFitBean.headPortrait, com.zentalio.message.R.drawable.ic_head_default)

//开启动画
                r1Animation()
            } else {
                clMatching.visibility = View.GONE
                otherPrice = intent?.extras?.getString("price", "0.0")?:"0.0"
                if (otherPrice.isBlank()) {
                    otherPrice = "0.0"
                }
                //判断是邀请方还是被邀请者
                if (mCallType == 1) {
                    // Incoming call: the caller's isClostCamera extra sets the starting camera
                    // state. The state is applied both to the SDK and to both camera button icons.
                    isCloseCamera = intent?.extras?.getBoolean("isClostCamera", false) ?: false
                    if (isCloseCamera) {
                        tvCloseCamera.text = "开启摄像头"
                        mITRTCAVCall.closeCamera()
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraClose, null, null)
                        tvCamera.setCompoundDrawables(null, cameraClose, null, null)
                    } else {
                        tvCloseCamera.text = "关闭摄像头"
                        mITRTCAVCall.openCamera(isFrontCamera, myVideoView as TXCloudVideoView)
                        MhDataManager.getInstance().create(mContext)
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraOpen, null, null)
                        tvCamera.setCompoundDrawables(null, cameraOpen, null, null)
                    }
                    llTime.visibility = View.GONE
                    mOppositeUserModel = intent?.extras?.getSerializable("beingcall_user_model") as UserModel
                    // Accepting and then showing the calling view starts the timer straight away
                    // on the answering side.
                    mITRTCAVCall.accept()
                    showCallingView()
                } else { //TUI_CALL_USER_TYPE_CALL_OUT

                    // Outgoing call: shows the price, a blurred avatar background, an optional
                    // intro video and the cover image while ringing.
                    tvPrice.text = showMoney(otherPrice) + "金币/分钟"
                    if (cardCount > 0) {
                        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
                    } else {
                        tvCard.visibility = View.GONE
                    }
                    mOppositeUserModel = intent?.extras?.getSerializable("user_model") as UserModel
                    mCallUserModelMap[mOppositeUserModel.userId] = mOppositeUserModel
                    ivDefault.load(mOppositeUserModel.userAvatar) {
                        transformations(BlurTransformation(mContext))
                    }
//判断是否需要下载mp4
                    intent?.extras?.getString("chatVideo", "")?.let {
                        // An empty chatVideo extra skips the download.
                        if (it.isNotEmpty()) {
                            downChatVideoMp4(it)
                        }
                    }
                    //加载图片
                    loadImage(mContext, ivCover, mOppositeUserModel.userAvatar, com.zentalio.message.R.drawable.ic_head_default)
                    clCall.visibility = View.VISIBLE
                    //主动拨打方在视频通话前一个界面就接通了，所以这里不用走了。

                    if (!isCallAfter) {
                        // Dials only when the call was not already placed on the previous screen
                        // (isCallAfter). Call type 2 is passed to the SDK.
                        mITRTCAVCall.call(mOppositeUserModel.userId, 2)
                        // roomId must be read after call() so dealCreatRoomRequest reports the
                        // room just created.
                        roomId = mITRTCAVCall.roomId

                        DemoLog.d("xxlfc", "1  roomId: $roomId")
                        // Its result goes to onCreateRoomResult, which hangs up if the server
                        // refuses the room.
                        dealCreatRoomRequest()
                        // Loops the bundled call_bell on the ring stream. A failure to prepare or
                        // start is only printed, and the call proceeds silently.
                        mediaPlayer = MediaPlayer()
                        mediaPlayer?.apply {
                            isLooping = true
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setLegacyStreamType(AudioManager.STREAM_RING)
                                    .build()
                            )
                            try {
                                setDataSource(
                                    mContext,
                                    Uri.parse("android.resource://${mContext.packageName}/${com.zentalio.message.R.raw.call_bell}")
                                )
                                prepare()
                                start()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }

            // Lifecycle-bound bus observers. paySuccess and payFail act only when
            // Constants.wechatPay marks this activity as the payer.
            LiveEventBus.get<Any>("paySuccess").observe(this@TRTCVideoCallActivity) {
                onWechatPayPaid(it)
            }
            LiveEventBus.get<Any>("payFail").observe(this@TRTCVideoCallActivity) {
                onWechatPayRestart(it)
            }

            // Invite-gift answers arrive as bus events from the gift dialogs: a refuse leads to a
            // refuse request, an agree to a confirm request.
            LiveEventBus.get("inviteGiftRefuseOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this@TRTCVideoCallActivity) {
                    onInviteGiftReceived(it)
                }

            LiveEventBus.get("inviteGiftAgreeOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this@TRTCVideoCallActivity) {
                    onPassGiftReceived(it)
                }
        }

        DemoLog.d("--xxlfc", "00 isRemoteUserEnterRoom: $isRemoteUserEnterRoom  mCallType:$mCallType")
        // Only the answering side runs initPostTask.
        if (mCallType == 1) {
            initPostTask()
        }
        DemoLog.d("--xxlfc", "-------------------------tCallType: $tCallType  mCallType:$mCallType  sex:${loginInfo.sex}")
        // Room type 2, answering side, sex 1: the camera is restarted once at start.
        if (tCallType == 2) {
            if (mCallType == 1 && loginInfo.sex == 1) {
                restartCamera()
            }
        }
        //获取主播个人信息
        val hisUserId = try {
            // A non-numeric opposite id becomes -1, which skips the profile request.
            mOppositeUserModel.userId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        // handleUserResult closes the screen if that profile has the same sex as the logged-in
        // user, or if the request fails with a user error.
        if (hisUserId != -1) {
            mCommonViewModel.requestGetHisPage(hisUserId)
        }
        // Published while the call screen lives; finish resets it to an empty string.
        Constants.currentAVCallUserID = mOppositeUserModel.userId ?: ""
    }

    // ---- from TRTCVideoCallActivity.4.kt
    private fun onHangupClick(view: View) {
        // Used by the matching-mode close icon. It hangs up and closes at once, with no
        // confirmation dialog.
        mITRTCAVCall.hangup()
        finishActivity()
    }

    /**
     * Brings this activity back to the front after the payment app returns, then records the
     * top-up through paySuccess. Other screens' payments are ignored.
     */
    private fun onWechatPayPaid(result: Any?) {
        // 如果是此activity的微信支付，则重启activity并处理支付成功
        if (Constants.wechatPay == WechatPay.TRTCVideoCallActivity) {
            val intent = Intent(mContext, TRTCVideoCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            paySuccess()
        }
    }

    /**
     * A failed payment only brings this activity back to the front, and the balance is left as it
     * was.
     */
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
        // Keeps the refused invite's message, so refusePreGiftOrderData can mark it with customInt
        // 2 after the refuse request succeeds.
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
        // Rebuilds the gift from the invite message. giftType, giftGold and giftAmt are parsed
        // from strings, so non-numeric values throw here. The result becomes myGiftBean for
        // onPassPreGiftOrderResult.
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
        myGiftBean = giftBean
        myGiftNumber = customInviteGiftMessage.giftNumber

        // Keeps the confirmed invite's message, so onPassPreGiftOrderResult can mark it with
        // customInt 1 on success.
        customInviteGiftMessage.messageInfo?.let { messageInfo ->
            inviteSendGiftMessageInfo = messageInfo
        }
        //确认预下单的礼物
        mViewModel.requestPassPreGiftOrder(customInviteGiftMessage.orderNo)
    }

    /**
     * Runs once per install: the pref defaults to true and is written false before checking. On
     * that first call it opens the route after 500 ms, if the screen still exists.
     */
    private fun trickForFirstVideoError() {
        val isFirstCall = SpUtils.getBoolean("first_call_other",true)
        SpUtils.put("first_call_other",false)
        if (isFirstCall) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDestroyed){
                    ARouter.getInstance().build("/mine/MyTrickVideoActivity")
                        .navigation()
                }
            }, 500)
        }
    }

    /**
     * Needs mITRTCAVCall, so initData calls it only after the shared instance is assigned.
     */
    private fun initBeauty() {
        // Set up the beauty panel
        mLayoutBeautyPanel = AVCallBeautyPanelDialog(mContext)
        val beautyInfo: BeautyInfo = BeautyUtils.createBeautyInfo(BeautyUtils.readAssetsFile("default_beauty_data.json"))
        mLayoutBeautyPanel?.setBeautyInfo(beautyInfo)
        mLayoutBeautyPanel?.setBeautyManager(mITRTCAVCall.trtcCloud.beautyManager)
    }

    /**
     * Both user ids must be numeric strings: null becomes "" and toInt throws on that, as on any
     * non-numeric id.
     */
    fun dealCreatRoomRequest(){
        mViewModel.requestCreateRoomEvent((mSelfModel.userId?:"").toInt(),cardCount,tCallType,(mOppositeUserModel.userId?:"").toInt(),roomId)
    }

    /**
     * Registers every result observer. Both loading flows share one showLoading, so whichever view
     * model reports last decides the spinner.
     */
    override fun initViewModel() {
        //region mViewModel
        mBinding?.let { mRootBinding ->
            mViewModel.loadingLiveData.observe(this) { needLoadingRequestCount ->
                if (needLoadingRequestCount.needLoading) {
                    showLoading(needLoadingRequestCount.loading)
                } else {
                    showLoading(false)
                }
            }
            // On a successful heartbeat, the balance is refreshed silently and a positive cp is
            // published. Status 1 uses up a card while any remain, and any other status hangs up.
            mViewModel.callHeartBeatData.observe(this){result->
                if (result.dataState == DataState.STATE_SUCCESS){
                    val response = result.result
                    response?.let {
                        mCommonViewModel.requestCheckBalanceGold(false)
                        if (response.cp > 0.0) {
                            getCpBean.cp = response.cp
                            LiveEventBus.get("messageGetCp", GetCpBean::class.java)
                                .post(getCpBean)
                        }
                        if (response.status ==1) {
                            if (cardCount > 0) {
                                cardCount--
                            }
                            // Low minutes for the paying user: the end time is fixed only on the
                            // first such heartbeat. Example: minute 1 and consumeTime 3 give
                            // endMinute (1 + 1 + 3) * 60 = 300 seconds.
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

            // A matched user's profile is fetched and shown through UserInfoCallback. A failed fit
            // result calls plain finish, so finishActivity's waiting flag is not set.
            mViewModel.aVFitData.observe(this){result->
                if (result.dataState == DataState.STATE_SUCCESS){
                    result.result?.let {fitBean->
                            ProfileManager.getInstance().getUserInfoByUserId(fitBean.userId.toString(), UserInfoCallback(this, mRootBinding, fitBean))

                        if (!fitBean.chatVideo.isNullOrEmpty()) {
                            downChatVideoMp4(fitBean.chatVideo)
                        }
                    }
                }
                else if (result.dataState == DataState.STATE_FAILED) {
                    finish()
                }
            }

            // 预下单礼物
            mViewModel.createPreGiveGiftOrderData.observe(this) {resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    // The invite message carries the server's order number, and the tip follows.
                    // Both force inviteGiftBean non-null.
                    val data = resp.result!! as InviteGiftBean
                    sendInviteGift(inviteGiftBean!!, inviteGiftNumber, data.orderNo)
                    sendInviteGiftTip(inviteGiftBean!!, inviteGiftNumber)
                } else {
                    // On failure, the server message is sent as a tip from the opposite user to
                    // this user, so it shows in this user's own chat.
                    sendChatTip(resp.msg, mOppositeUserModel.userId, loginInfo.userId.toString())
                }
            }

            // 拒绝预下单礼物
            mViewModel.refusePreGiftOrderData.observe(this) {resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    // The kept invite message is marked refused, and the opposite user gets a tip
                    // saying the invite was declined.
                    inviteSendGiftMessageInfo?.customInt = 2
                    sendChatTip("对方已经拒绝您的礼物邀请", loginInfo.userId.toString(), mOppositeUserModel.userId)
                }
            }

            // 确认预下单礼物
            mViewModel.passPreGiftOrderData.observe(this) {resp ->
                onPassPreGiftOrderResult(resp)
            }

            // The result of the room creation request sent by dealCreatRoomRequest.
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

            // Each balance result also feeds the open gift and recharge dialogs. After a payment
            // it may extend endMinute.
            mCommonViewModel.checkBalanceGoldData.observe(this) { resp ->
                onCheckBalanceGoldResult(mRootBinding, resp)
            }

            // 礼物配置
            mCommonViewModel.giftConfData.observe(this) { resp ->
                onGiftConfResult(resp)
            }

            // 获取礼物订单
            mCommonViewModel.newGiveGiftOrderData.observe(this) { resp ->
                handleGiftSent(this@TRTCVideoCallActivity, mCommonViewModel, resp)
            }

            // 获取云币配置
            mCommonViewModel.goldQueryListData.observe(this) { resp ->
                handleFirstRechargeList(this@TRTCVideoCallActivity, resp)
            }

            mCommonViewModel.walletCreateOrderData.observe(this) { resp ->
                handleSubPayOrder(this@TRTCVideoCallActivity, resp)
            }
            // 提交支付结果
            mCommonViewModel.subPayData.observe(this) { resp ->
                handlePayResult(this@TRTCVideoCallActivity, resp)
            }

            mCommonViewModel.getUserCPData.observe(this) { resp ->
                handleCpResult(this@TRTCVideoCallActivity, resp)
            }

            mCommonViewModel.getHisPageData.observe(this) { resp ->
                handleUserResult(this@TRTCVideoCallActivity, resp)
            }
            //endregion
        }

    }

    // ---- result handlers named by initViewModel; bodies from TRTCVideoCallActivity.5.kt and from
    // TRTCAudioCallActivity's observers of the same LiveData
    private fun onPassPreGiftOrderResult(resp: BaseResp<RefuseInviteGiftBean>) {
        // A confirmed invite gift is sent as a no-award gift message to the c2c conversation,
        // announced on callSendGift, and then played. No beans leads to the recharge flow.
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> {
                inviteSendGiftMessageInfo?.customInt = 1//成功
                // Forces myGiftBean non-null, so onPassGiftReceived must have run first.
                // result.data is converted to Double for CallSendMessageBean, and a non-numeric
                // value throws.
                resp.result?.let { result ->
                    val giftBean = myGiftBean!!
                    //创建订单成功回调，再发送自定义消息
                    val giftJsonBean = CustomNoAwardGiftMessage().apply {
                        giftId = giftBean.id.toString()
                        giftType = giftBean.type.toString()
                        giftName = giftBean.name
                        giftAnimation = giftBean.animation
                        giftNumber = myGiftNumber.toString()
                        giftImage = giftBean.iconUrl
                        sendUserId = loginInfo.userId.toString()
                        receiveUserName = mOppositeUserModel.userName
                        receiveUserId = mOppositeUserModel.userId
                        receiveUserFaceUrl = mOppositeUserModel.userAvatar
                        giftGold = giftBean.goldCount.toString()
                        giftAmt = giftBean.amt.toString()
                        sendType = "2"
                    }
                    val json = Gson().toJson(giftJsonBean)
                    val messageInfo = MessageInfoUtil.buildCustomMessage(json, giftBean.name, null)
                    LiveEventBus.get("callSendGift", CallSendMessageBean::class.java)
                        .post(
                            CallSendMessageBean(
                                messageInfo,
                                loginInfo.userId,
                                mOppositeUserModel.userId.toInt(),
                                result.data.toDouble()
                            )
                        )
                    //向对方发送一个Tip自定义消息：XX向你送了一个XX礼物
                    val chatInfo = ConversationInfo()
                    chatInfo.isGroup = false
                    chatInfo.id = "c2c_" + mOppositeUserModel.userId
                    MessageCustomUtils().sendCustomMessage(messageInfo, gson.toJson(chatJsonBean), chatInfo)
                    GiveGiftPlayDialog(mContext, giftBean.animation, giftPlayCallback).show()
                    mCommonViewModel.requestCheckBalanceGold()
                }
            }
            DataState.STATE_NO_BEAN -> {
                // Type 1 package list; its result goes to handleFirstRechargeList and then to the
                // recharge dialogs.
                mCommonViewModel.requestGoldQueryList(1)
            }
            else -> {}
        }
    }

    /**
     * A refused room first shows the server message (or a default). The tvHangup click then hangs
     * up and schedules a finish after 500 ms, and onBackPressed also opens the end-call
     * confirmation.
     */
    private fun onCreateRoomResult(bean: ResultWithRequestBean<Result>) {
        //未创建房间
        DemoLog.d("xxlfc", "creatRoomData:" + bean.result.msg)
        if (bean.result.dataState != DataState.STATE_SUCCESS) {
            DialogUitl.showSimpleTipDialog(this, bean.result.msg ?: "创建失败！")
            mBinding?.tvHangup?.performClick()
            onBackPressed()
        }
    }

    /**
     * Same as the first heartbeat observer with three differences: minute 2 also counts as low,
     * the end time adds no extra minute, and any non-success result hangs up. Example: minute 2
     * and consumeTime 3 give endMinute 300.
     */
    private fun onCallHeartBeatV2Result(viewModel: MessageViewModel, resp: BaseResp<CallHeartBeatBean>) {
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> {
                resp.result?.let { result ->
                    mCommonViewModel.requestCheckBalanceGold(false)
                    if (result.cp > 0.0) {
                        getCpBean.cp = result.cp
                        LiveEventBus.get("messageGetCp", GetCpBean::class.java).post(getCpBean)
                    }
                    if (result.status == 1) {
                        if (cardCount > 0) {
                            cardCount--
                        }
                        if (result.minute <= 2 && result.feeUserId == loginInfo.userId) {
                            if (!noHaveMinute && isFirstCallHeart) {
                                isFirstCallHeart = false
                                endMinute = (result.minute + consumeTime) * 60
                            }
                            noHaveMinute = true
                        }
                    } else {
                        viewModel.showToast("金币不足，已自动挂断")
                        mITRTCAVCall.hangup()
                        finishActivity()
                    }
                }
            }
            else -> {
                viewModel.showToast("金币不足，已自动挂断")
                mITRTCAVCall.hangup()
                finishActivity()
            }
        }
    }

    /**
     * A successful result with a code other than 200 hangs up with the server message. A null
     * result does nothing, and any other state hangs up with a Toast.
     */
    private fun onCheckDeduckFeeResult(viewModel: MessageViewModel, resp: BaseResp<Result>) {
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> {
                resp.result?.let {
                    if (resp.code != 200) {
                        viewModel.showToast(resp.msg)
                        mITRTCAVCall.hangup()
                        finishActivity()
                    }
                }
            }
            else -> {
                Toast.makeText(this, resp.msg.toString(), Toast.LENGTH_SHORT).show()
                mITRTCAVCall.hangup()
                finishActivity()
            }
        }
    }

    /**
     * Shared by the CommonViewModel loading flow; needLoading false always hides the spinner.
     */
    private fun onCommonLoading(info: LoadingInfo) {
        if (info.needLoading) {
            showLoading(info.loading)
        } else {
            showLoading(false)
        }
    }

    /**
     * A missing data value counts as "0". The updated balance is pushed to the recharge dialog,
     * the label and the gift dialog.
     */
    private fun onCheckBalanceGoldResult(binding: ActivityTrtcVideoBinding, result: BaseResp<DataBean>) {
        if (result.dataState == DataState.STATE_SUCCESS) {
            userBeanBalance = result.result?.data ?: "0"
            rechargeBeanBottomDialog?.setBalance(userBeanBalance)
            binding.tvBalance.text = "金币余额：${showMoney(userBeanBalance)}"
            giftBottomDialog?.setBalance(userBeanBalance)
            // isPay is set by paySuccess and is consumed here once, so only the first balance
            // result after a payment extends the call.
            if (isPay) {
                isPay = false
                var addTime = 0
                try {
                    // Extra seconds equal whole minutes the balance covers at otherPrice, minus
                    // one held back; a ratio of 1 or less adds nothing.
                    if ((userBeanBalance.toDouble() / otherPrice.toDouble()).toInt() > 1) {
                        addTime = ((userBeanBalance.toDouble() / otherPrice.toDouble()).toInt() - 1) * 60
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Example: balance "50" and otherPrice "10" give a ratio of 5, so addTime is (5 -
                // 1) * 60 = 240 and endMinute goes from 300 to 540.
                if (addTime > 0) {
                    endMinute += addTime
                    DemoLog.d("timelfc", "332  endMinute:$endMinute  mTimeCount:$mTimeCount")
                    // Example: with endMinute 540 and mTimeCount 430, the 110 seconds left are
                    // within 120, so the low-minute state stays on.
                    if (endMinute - mTimeCount <= 120) {
                        noHaveMinute = true
                    }
                }
            }
        }
    }

    /**
     * One gift list fills both the gift dialog and the invite dialog, whichever of them is open.
     */
    private fun onGiftConfResult(resp: BaseResp<List<GiftBean>>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            giftBottomDialog?.setGiftList(resp.result?.toMutableList())
            inviteGiftBottomDialog?.setGiftList(resp.result)
        }
    }

    // ---- from TRTCVideoCallActivity.6.kt
    companion object {

        /**
         * Passed to GiveGiftPlayDialog, which is given nothing to do when playback ends.
         */
        private val giftPlayCallback =  {

        }

        /**
         * A created gift order is sent as a no-award gift message carrying the order number,
         * announced on callSendGift with its cp, and then played. Every use of myGiftBean forces
         * it non-null.
         */
        private fun handleGiftSent(activity: TRTCVideoCallActivity, commonViewModel: CommonViewModel, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as NewGiveGiftBean?)?.let {
                    LiveEventBus.get<Any>("Refresh_User_MoneyInfo").post(null)
                    activity.chatJsonBean.cp = it.cp.toString()

                    val noAwardGiftBean = CustomNoAwardGiftMessage().apply {
                        giftId = activity.myGiftBean!!.id.toString()
                        giftType = activity.myGiftBean!!.type.toString()
                        giftName = activity.myGiftBean!!.name
                        giftAnimation = activity.myGiftBean!!.animation
                        giftNumber = activity.myGiftNumber.toString()
                        giftImage = activity.myGiftBean!!.iconUrl
                        sendUserId = loginInfo.userId.toString()
                        receiveUserName = activity.mOppositeUserModel.userName
                        receiveUserId = activity.mOppositeUserModel.userId.toString()
                        receiveUserFaceUrl = activity.mOppositeUserModel.userAvatar
                        orderNo = it.orderNo
                        giftGold = activity.myGiftBean!!.goldCount.toString()
                        giftAmt = activity.myGiftBean!!.amt.toString()
                        sendType = "2"
                    }
                    val message = Gson().toJson(noAwardGiftBean)

                    val messageInfo = MessageInfoUtil.buildCustomMessage(message,activity.myGiftBean!!.name,null)

                    LiveEventBus.get("callSendGift", CallSendMessageBean::class.java).post(
                        CallSendMessageBean(
                        messageInfo,loginInfo.userId,activity.mOppositeUserModel.userId.toInt(),it.cp)
                    )
                    val conversationInfo = ConversationInfo()
                    conversationInfo.isGroup = false
                    conversationInfo.id = "c2c_" + activity.mOppositeUserModel.userId

                    val chatId: MessageCustomUtils = MessageCustomUtils()
                    val json = activity.gson.toJson(activity.chatJsonBean)

                    chatId.sendCustomMessage(messageInfo,json,conversationInfo!!)

                    GiveGiftPlayDialog(activity.mContext, activity.myGiftBean!!.animation, giftPlayCallback).show()
                    commonViewModel.requestCheckBalanceGold()
                }
            } else if (resp.dataState == DataState.STATE_NO_BEAN) {
                // No beans leads to the type 1 recharge package list.
                activity.mCommonViewModel.requestGoldQueryList(1)
            }
        }

        /**
         * An unchecked cast; the list is assumed to hold GoldSetMealItemBean.
         */
        private fun handleFirstRechargeList(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as List<GoldSetMealItemBean>?)?.let {
                    activity.showFirstRechargeDialog(it)
                }
            }
        }

        /**
         * The new merchant order number is copied into subPayParams and submitted. subPayParams is
         * forced non-null, so a recharge dialog must have built it.
         */
        private fun handleSubPayOrder(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as DataBean?)?.let {
                    activity.subPayParams?.apply {
                        merchantOrderNo = it.data
                    }
                    activity.mCommonViewModel.requestSubPay(activity.subPayParams!!)
                }
            }
        }

        /**
         * Constants.wechatPay is set before paying, so the paySuccess and payFail bus events bring
         * this activity back. payType 1 calls wxPay, 2 calls alipayPay, and any other value starts
         * no payment.
         */
        private fun handlePayResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as SubPayBean?)?.let {
                    Constants.wechatPay = WechatPay.TRTCVideoCallActivity
                    when (activity.subPayParams?.payType) {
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

        /**
         * Stores the current cp. The invite-gift gate and outgoing chatJsonBean read it from here.
         */
        private fun handleCpResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as CpBean?)?.let {
                    activity.getCpBean.cp = it.cp
                }
            }
        }

        /**
         * A profile with the same sex as the logged-in user, or a user error, closes the screen
         * with plain finish.
         */
        private fun handleUserResult(activity: TRTCVideoCallActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                (resp.result as UserBean?)?.let {
                    if (it.sex == loginInfo.sex) {
                        activity.finish()
                    }
                }
            } else if (resp.dataState == DataState.STATE_USER_ERROR) {
                activity.finish()
            }
        }
    }

    /**
     * A view count defaults to 1 when the binding is gone. A missing view gives null visibility,
     * which the checks below treat as not visible.
     */
    private fun checkVideoNormal() {
        val videoCount = mBinding?.tRTCVideoLayoutManager?.getmCount() ?: 1
        val otherVideoVisible = mBinding?.tRTCVideoLayoutManager?.findCloudViewView(mOppositeUserModel.userId?:"")?.isVisible
        val mineVideoVisible = mBinding?.tRTCVideoLayoutManager?.findCloudViewView(mSelfModel.userId?:"")?.isVisible
        LgU.d(TAG, "checkVideoNormal  videoCount:$videoCount  otherVideoVisible:$otherVideoVisible mineVideoVisible:$mineVideoVisible")

        // 首次呼叫或视频不足两路时，男性用户发送自定义音视频消息
        val first = SpUtils.getBoolean("first_male_call_other", true)
        SpUtils.put("first_male_call_other",false)
        // The first-call pref is read and cleared each time. With two or more views after the
        // first time, a hidden remote view sends command 5 on type 4; otherwise a hidden local
        // view restarts the camera.
        if (videoCount >= 2 && !first) {
            if (otherVideoVisible != true) {// 对方视频不可见
                if (tCallType == 4 && myInfo?.sex == 1) sendCustomeAVMsg()
            } else if (mineVideoVisible != true) {// 自己的视频不可见，重启摄像头
                restartCamera()
            }
        } else {
            // With fewer than two views, or on the first run, command 5 is sent on room types 4
            // and 2 by users with sex 1.
            if ((tCallType == 4|| tCallType == 2) && myInfo?.sex == 1) sendCustomeAVMsg()
        }
    }

    // ---- from TRTCVideoCallActivity.7.kt
    override fun click(view: View) {
        // Every button of the call screen lands here; views not listed are ignored.
        mBinding?.run {
            when (view) {
                tvHangup -> {
                    // 挂断
                    mITRTCAVCall.hangup()
                    // Finishing is delayed 500 ms after hangup and skipped if the activity is
                    // already destroyed.
                    Handler().postDelayed({
                        if (!isDestroyed) {
                            finishActivity()
                        }
                    }, 500)
                }
                tvSwitchCamera -> {
                    // 切换摄像头
                    isFrontCamera = !isFrontCamera
                    mITRTCAVCall.switchCamera(isFrontCamera)
                }
                tvCamera -> {
                    // tvCamera and tvCloseCamera share isCloseCamera, so either button flips the
                    // same state. tvCamera updates only its own icon.
                    isCloseCamera = !isCloseCamera
                    if (isCloseCamera) {
                        mITRTCAVCall.closeCamera()
                        tvCamera.setCompoundDrawables(null, cameraClose, null, null)
                    } else {
                        mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                        MhDataManager.getInstance().create(mContext)
                        tvCamera.setCompoundDrawables(null, cameraOpen, null, null)
                    }
                }
                tvCloseCamera -> {
                    // This button updates its text and both camera icons, keeping the two controls
                    // in step.
                    isCloseCamera = !isCloseCamera
                    if (isCloseCamera) {
                        tvCloseCamera.text = "开启摄像头"
                        mITRTCAVCall.closeCamera()
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraClose, null, null)
                        tvCamera.setCompoundDrawables(null, cameraClose, null, null)
                    } else {
                        tvCloseCamera.text = "关闭摄像头"
                        mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                        MhDataManager.getInstance().create(mContext)
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraOpen, null, null)
                        tvCamera.setCompoundDrawables(null, cameraOpen, null, null)
                    }
                }
                tvMic -> {
                    // 是否关闭麦克风，点击切换
                    isMuteMic = !isMuteMic
                    // isMuteMic starts false, so the first tap mutes.
                    mITRTCAVCall.setMicMute(isMuteMic)
                    tvMic.setCompoundDrawables(null, if (isMuteMic) micClose else micOpen, null, null)
                    showToast(if (isMuteMic) getString(R.string.open_silent) else getString(R.string.close_silent))
                }
                tvSpeaker -> {
                    // 是否使用扬声器，点击切换
                    isSpeaker = !isSpeaker
                    mITRTCAVCall.setHandsFree(isSpeaker)
                    tvSpeaker.setCompoundDrawables(null, if (isSpeaker) speakerOpen else speakerClose, null, null)
                    showToast(if (isSpeaker) getString(R.string.use_speakers) else getString(R.string.use_handset))
                }
                // Both recharge buttons start the type 1 package query, which opens the
                // first-recharge or recharge dialog.
                tvRecharge, tvRecharge1 -> {
                    mCommonViewModel.requestGoldQueryList(1)
                }
                tvBeauty, tvBeautyMatching -> {
                    // Only shows the beauty controls; hiding them is left to the control itself.
                    tormeRiaBeautyControl.visibility = View.VISIBLE
                }
                ivHangup -> {
                    PublicDialog(mContext) {
                        // Only callback value 2 ends the call. Vibration is stopped, and a user
                        // with sex 2 posts the roomId on Women_hangup_room before the delayed
                        // finish.
                        if (it == 2) {
                            ShockUtil.VibrateCancle()
                            mITRTCAVCall.hangup()
                            if (myInfo.sex == 2) {
                                LiveEventBus.get<Int>("Women_hangup_room").post(roomId)
                            }
                            Handler().postDelayed(Runnable {
                                if (!this@TRTCVideoCallActivity.isDestroyed) {
                                    finishActivity()
                                }
                            }, 500)
                        }
                    }.setTitle("提示")
                            .setContent("您是否结束当前通话")
                            .show()
                }
                tvGift -> { // 赠送礼物
                    // A fresh gift dialog is built on each tap, with the current balance.
                    openSendGiftDialog()
                }
            }
        }
    }

    private fun showTimeCount() {
        // Calling this again while the timer runs does nothing. Each remote enter calls
        // showCallingView again, and this guard stops the timer from being restarted there.
        if (mTimeRunnable != null) { // 防止重复走这个方法
            return
        }
        mTimeCount = 0
        mBinding?.tvTime?.text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {

            mTimeRunnable = object : Runnable {
                override fun run() {
                    // Each tick adds one second. On every full minute, consumeTime counts one more
                    // used minute.
                    ++mTimeCount
                    loge("calltime", "mTimeCount1 $mTimeCount")
                    if (mTimeCount % 60 == 0) {
                        ++consumeTime // 每一分钟消耗+1
                    }
                    // Outgoing only: a deduction request goes out on seconds 1, 61, 121 and so on.
                    // mCallType is 2 here, so uid is the local user and weiid the opposite user.
                    if (mCallType == 2) {
                        if (mTimeCount % 60 == 1) {
                            ++callCount
                            val uid = if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()
                            val weiid = if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                            mViewModel.requestDeduckFee(roomId, uid, weiid, callCount, tCallType)
                        }
                    }
                    // The fee check runs on second 5 of each minute for outgoing calls, and on
                    // second 7 otherwise. Example for outgoing: t=1 deducts with callCount 1, t=5
                    // checks with 2, t=61 deducts with 3, t=65 checks with 4.
                    if (mTimeCount % 60 == if (mCallType == 2) 5 else 7) {
                        ++callCount
                        // uid is the dialling side and weiid the answering side: for an incoming
                        // call (mCallType 1) the opposite user dialled.
                        val uid = if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()
                        val weiid = if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                        mViewModel.requestCheckDeduckFee(roomId, uid, weiid, callCount, 2)
                    }
                    mBinding?.let {
                        // The label update is skipped once the activity is finishing or destroyed,
                        // so a late tick never writes to a closed screen.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!isDestroyed && !isFinishing) { // 如果退出了就不执行此任务了
                                it.tvTime.text = getShowTime(mTimeCount)
                            }
                        }
                    }
                    // Reposts itself every second until stopTimeCount removes it.
                    mTimeRunnable?.let { runnable ->
                        mTimeHandler?.postDelayed(runnable, 1000)
                    }
                }
            }

        }
        // The first tick comes one second after start, with the label showing 00:00 until then.
        mTimeRunnable?.let { runnable ->
            loge("calltime", "postDelayed 2 1000")
            mTimeHandler?.postDelayed(runnable, 1000)
        }
    }

    fun getShowTime(count: Int): String {
        // Example: 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    private fun stopTimeCount() {
        // Clearing the runnable lets a later showTimeCount start counting again from zero.
        mTimeRunnable?.let { runnable ->
            mTimeHandler?.removeCallbacks(runnable)
        }
        mTimeRunnable = null
    }

    // ---- from TRTCVideoCallActivity.8.kt
    /**
     * 视频通话进入后，可以做通话计时等操作
     */
    private fun showCallingView() {
        // Called on accept and on each remote enter. It hides the ringing UI and stops the
        // ringtone, and the toolbar back arrow now moves the call to the floating window or asks
        // for overlay permission.
        mBinding?.run {
            trickForFirstVideoError()
            tvBalance.visibility = View.VISIBLE
            tvRecharge1.visibility = View.VISIBLE
            tvTitle.text = ""
            toolbar.setNavigationOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(applicationContext)) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intent)
                    } else {
                        startVideoService()
                    }
                } else {
                    startVideoService()
                }
            }
            ivRight.visibility = View.GONE
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            clCall.visibility = View.GONE

            // roomId is re-read here, because an incoming call only learns it after accept.
            roomId = mITRTCAVCall.roomId
            mViewModel.requestGetCallRoomTime(roomId.toString())
            // cp roles follow the call direction: the dialling user is the sender and the
            // answering user the receiver.
            if (mCallType == 1) {
                getCpBean.receiverUserID = mSelfModel.userId
                getCpBean.senderUserID = mOppositeUserModel.userId
            } else {
                getCpBean.receiverUserID = mOppositeUserModel.userId
                getCpBean.senderUserID = mSelfModel.userId
            }
            mCommonViewModel.requestGetUserCP(mOppositeUserModel.userId.toInt())

            // Runs last, after the room time and cp requests are sent.
            showTimeCount()
        }
    }

    //finish Activity adn reset state.
    fun finishActivity() {
        // Sets the shared instance's waiting flag before finishing. An incoming screen opened
        // meanwhile closes itself in initData.
        val trcCall = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
        trcCall.setWaitingLastActivityFinished(true)
        finish()
    }

    override fun onBackPressed() {
        // The back key never leaves directly. Only callback value 2 hangs up and closes.
        PublicDialog(mContext, {
            when (it) {
                2 -> {
                    mITRTCAVCall.hangup()
                    finishActivity()
                }
                else -> {}
            }
        })
            .setTitle("提示")
            .setContent("您是否结束当前通话")
            .show()
    }

    /**
     * 重新启动摄像头
     */
    private fun restartCamera() {
        // The camera is reopened 850 ms after closing, on the main looper, only if the activity
        // still exists. The beauty data is recreated as with every openCamera.
        mITRTCAVCall.closeCamera()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!this@TRTCVideoCallActivity.isDestroyed()) {
                mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                MhDataManager.getInstance().create(mContext)
            }
        }, 850)
    }

    /**
     * 关闭/打开摄像头
     */
    private fun swiCameraConfigByTrick() {
        // Toggles the camera without touching the button icons or text.
        isCloseCamera = !isCloseCamera

        if (isCloseCamera) {
            mITRTCAVCall.closeCamera()
        } else {
            mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
            MhDataManager.getInstance().create(mContext)
        }
    }

    private fun sendCustomeAVMsg() {
        // Command 5 with a fixed payload, sent as reliable and ordered. The receiving
        // onRecvCustomCmdMsg checks only the command id.
        val cmdID = 5
        var data: ByteArray? = null
        val testString = "Hello Word"
        try {
            data = testString.toByteArray(Charset.forName("UTF-8"))
            DemoLog.d("xxlfc", "1 sendCustomeAVMsg cmdID:$cmdID, data:$data")
            val trtcCloud = mITRTCAVCall.trtcCloud
            trtcCloud?.sendCustomCmdMsg(cmdID, data, true, true)
            Log.d("xxlfc", "2 sendCustomeAVMsg cmdID:$cmdID, data:$data")

        } catch (e: UnsupportedEncodingException) {
            Log.d("xxlfc", "sendCustomeAVMsg   Exception    e:$e")
            e.printStackTrace()
        }
    }

    // 远程用户进房
    private fun dealOnUserEnter(userId: String, strFrom: String = "") {
        // A placeholder model uses the userId as its name and has no avatar. It replaces any map
        // entry for that id until GetUserInfoCallback fills it in.
        isRemoteUserEnterRoom = 1
        DemoLog.d("--xxlfc", "33 isRemoteUserEnterRoom: $isRemoteUserEnterRoom  userId $userId")
        runOnUiThread {
            showCallingView()
            val userModel = UserModel()
            userModel.userId = userId
            userModel.phone = ""
            userModel.userName = userId
            userModel.userAvatar = ""
            mCallUserModelMap[userModel.userId] = userModel
            val videoLayout = addUserToManager(userModel, "2--dealOnUserEnter--$strFrom")
            if (videoLayout == null) {
                return@runOnUiThread
            }
            DemoLog.d("--xxlfc", "44 isRemoteUserEnterRoom: videoLayout$videoLayout")
            // The new view starts without video; onUserVideoAvailable switches it on when the
            // remote stream arrives.
            videoLayout.setVideoAvailable(false)
            ProfileManager.getInstance().getUserInfoByUserId(
                userId,
                GetUserInfoCallback(this, userId)
            )
        }
    }

    /***
     * 为用户分配视频布局，并展示昵称和头像
     * @param userModel
     * @param strFrom : 调用来源，仅用于日志
     * @return 分配失败时返回 null
     */
    private fun addUserToManager(userModel: UserModel, strFrom: String = "1"): TRTCVideoLayout? {
        // If the binding is gone or the manager has no free layout, this returns null, and callers
        // stop their setup.
        DemoLog.d("--sslfc", "addUserToManager-- $userModel  strFrom: $strFrom")
        var videoLayout: TRTCVideoLayout? = null
        videoLayout = mBinding?.tRTCVideoLayoutManager?.allocCloudVideoView(userModel.userId)
        if (videoLayout == null) {
            return null
        }

        videoLayout.userNameTv.text = userModel.userName
        // The avatar loads only when non-empty, so placeholder models keep the layout's default
        // head.
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            loadImage(
                mContext,
                videoLayout.headImg,
                userModel.userAvatar,
                R.drawable.ic_head_default
            )
        }

        return videoLayout
    }

    /**
     * Sends a type "1" tip through the IM REST sendmsg call, with the current cp in the custom
     * data. The message serial is random below 99,999,999.
     */
    private fun sendChatTip(message: String, fromAccount: String, toAccount: String) {
        val customChatTipMessage = CustomChatTipMessage()
        customChatTipMessage.chatTip = message
        customChatTipMessage.type = "1"

        chatJsonBean.cp = getCpBean.cp.toString()
        val s = gson.toJson(customChatTipMessage)
        val msgSerial = Random().nextInt(99_999_999)
        val imSendMsgParams = IMSendMsgParams(
            fromAccount,
            toAccount,
            gson.toJson(chatJsonBean),
            arrayListOf(MsgBody(MsgContent(s, "", "", ""), "TIMCustomElem")),
            msgSerial,
            2
        )
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            imSendMsgParams
        )
            ?.enqueue(SendChatTipCallback())
    }

    /**
     * Results are only logged, and a failed tip is not retried.
     */
    class SendChatTipCallback : Callback<IMSendMsgBean> {
        override fun onResponse(
            call: Call<IMSendMsgBean>,
            response: Response<IMSendMsgBean>
        ) {
            Log.i("sendChatTip success", response.body().toString())
        }

        override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
            Log.i("sendChatTip failure", t.message ?: "")
        }
    }

    /**
     * The invite goes from this user to the opposite user and carries the pre-order number. The
     * reply comes back through the inviteGiftAgree or inviteGiftRefuse dialog events.
     */
    private fun sendInviteGift(giftBean: GiftBean, giftNumber: Int, orderNo: String) {
        val customInviteGiftMessage = CustomInviteGiftMessage()
        customInviteGiftMessage.giftId = giftBean.id
        customInviteGiftMessage.giftType = giftBean.type.toString()
        customInviteGiftMessage.giftName = giftBean.name
        customInviteGiftMessage.giftAnimation = giftBean.animation
        customInviteGiftMessage.giftImage = giftBean.iconUrl
        customInviteGiftMessage.giftNumber = giftNumber
        customInviteGiftMessage.giftGold = giftBean.goldCount.toString()
        customInviteGiftMessage.giftAmt = giftBean.amt.toString()
        customInviteGiftMessage.sendUserId = loginInfo.userId.toString()
        customInviteGiftMessage.orderNo = orderNo

        chatJsonBean.cp = getCpBean.cp.toString()
        val s = gson.toJson(customInviteGiftMessage)
        val msgSerial = Random().nextInt(99_999_999)
        val imSendMsgParams = IMSendMsgParams(
            loginInfo.userId.toString(),
            mOppositeUserModel.userId,
            gson.toJson(chatJsonBean),
            arrayListOf(MsgBody(MsgContent(s, "", "", ""), "TIMCustomElem")),
            msgSerial,
            2
        )
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            imSendMsgParams
        )
            ?.enqueue(SendInviteGiftCallback())
    }

    /**
     * Only logs, so a lost invite message is not resent.
     */
    class SendInviteGiftCallback : Callback<IMSendMsgBean> {
        override fun onResponse(
            call: Call<IMSendMsgBean>,
            response: Response<IMSendMsgBean>
        ) {
            Log.i("SendInviteGiftCallback success", response.body().toString())
        }

        override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
            Log.i("SendInviteGiftCallback failure", t.message ?: "")
        }
    }

    // ---- from TRTCVideoCallActivity.9.kt
    /**
     * 发送邀请礼物提示
     */
    private fun sendInviteGiftTip(giftBean: GiftBean, giftNumber: Int) {
        //消息体
        val customChatTipMessage = CustomChatTipMessage()
        // A type "5" tip with an empty text, naming the gift and count. It is addressed from the
        // opposite user to this user, and its result is ignored.
        customChatTipMessage.chatTip = ""
        customChatTipMessage.type = "5"
        customChatTipMessage.giftName = giftBean.name
        customChatTipMessage.giftNumber = giftNumber
        //自定义字段
        chatJsonBean.cp = getCpBean.cp.toString()
        val apiService = WebClient.getInstance()
        apiService?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                mOppositeUserModel.userId,
                loginInfo.userId.toString(),
                gson.toJson(chatJsonBean), arrayListOf(
                    MsgBody(
                        MsgContent(gson.toJson(customChatTipMessage), "", "", ""),
                        "TIMCustomElem"
                    )
                ), Random().nextInt(99999999), 2
            )
        )
            ?.enqueue(object : Callback<IMSendMsgBean> {
                override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {
                }

                override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
                }
            })
    }

    private fun openSendGiftDialog() {
        // The gift dialog opens with the balance as last fetched. Gift lists are requested by id
        // through getGiftConfigListener and arrive in onGiftConfResult.
        giftBottomDialog = GiftBottomEqualDialog(mContext,
            userBeanBalance,
            false,
            getGiftConfigListener = { giftId ->
                mCommonViewModel.requestGetGiftConf(giftId)
            },
            sendGiftListener = { giftBean, giftNumber ->
                //保存赠送礼物信息
                myGiftBean = giftBean
                myGiftNumber = giftNumber
                //创建赠送礼物订单
                mCommonViewModel.requestCreateGiftOrder(
                    destUserId = mOppositeUserModel.userId.toInt(),
                    giftNum = giftNumber,
                    giftGold = (giftBean.goldCount * giftNumber),
                    category = 4,
                    giftId = giftBean.id,
                    dynamicId = 0
                )
            },
            rechargeListener = {
                mCommonViewModel.requestGoldQueryList(type = 1)
            },
            initiativeListener = {},
            showInviteGiftDialogListener = {
                 if (getCpBean.cp<50){
                     // Invite gifts need a cp of at least 50. Below that, the toast and tip are
                     // shown and the gift dialog is closed. Example: a cp of 49.5 is refused.
                     showToast("亲密度不足50℃无法使用邀请送礼功能")
                     sendChatTip("亲密度不足50℃无法使用邀请送礼功能",
                         mOppositeUserModel.userId  ,loginInfo.userId.toString())
                     giftBottomDialog?.dismiss()
                 }else{
                     // Invite orders use dynamicId 1 and normal gifts 0, both category 4. giftGold
                     // is goldCount times the count, for example 20 gold times 3 gives 60.
                     inviteGiftBottomDialog =
                         InviteGiftBottomDialog(mContext, getGiftConfigListener =
                         {
                             // The dialog asks for its gift list by type; giftConfData fills it.
                             mCommonViewModel.requestGetGiftConf(it)

                         },
                             //邀请礼物赠送数量
                             inviteGiftListener = { giftBean, giftNumber ->
                                 mCommonViewModel.requestCreateGiftOrder(
                                     destUserId = mOppositeUserModel.userId.toInt(),
                                     giftNum = giftNumber,
                                     giftGold = (giftBean.goldCount * giftNumber),
                                     category = 4,
                                     giftId = giftBean.id,
                                     dynamicId = 1
                                 )
                             })
                     inviteGiftBottomDialog?.show()
                 }
            },
            needVipListener = {
                VipGiftTipDialog(mContext, {}).show()
            })
        // Shown on each tap; the previous dialog reference is replaced.
        giftBottomDialog?.show()
    }

    private fun downChatVideoMp4(chatVideo: String) {
        // Files go under the app's external files download folder, named from the URL with ".mp4".
        val target = mContext.getExternalFilesDir(null).toString() + "/download/"
        val filename: String = getName(chatVideo, ".mp4").toString()
        DownloadUtil.get().download2(chatVideo, target, filename,
            object : DownloadUtil.OnDownloadListener2 {
                override fun onDownloadSuccess(file: File?, strType: String?) {
                    // strType "1" plays the file at once; any other value plays it after 3
                    // seconds.
                    if (strType == "1") {
                        mVodPlayer?.startVodPlay(file?.absolutePath)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            mVodPlayer?.startVodPlay(file?.absolutePath)
                        }, 3000)
                    }
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {

                }
            })
    }

    private fun showFirstRechargeDialog(dataList: List<GoldSetMealItemBean>) {
        // Takes the last package with saleType 3 and isShowSale 1. With none, the full recharge
        // list is shown instead.
        val firstRechargeBean: GoldSetMealItemBean? = dataList.lastOrNull {
            (it.saleType == 3 && it.isShowSale == 1)
        }
        firstRechargeBean?.let {
            // Choice 1 opens the pay dialog: the chosen pay type builds subPayParams (buyType 1)
            // and creates the wallet order. Choice 2 opens the full list.
            FirstRechargeDialog(mContext, firstRechargeBean) { firstRechargeDialog, postion ->
                when (postion) {
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            firstRechargeBean.price.toString(),
                            arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            ),
                            menuClickListener = { payType ->
                                // 支付方式
                                firstRechargeDialog.dismiss()
                                subPayParams = SubPayParams(loginInfo.userId, firstRechargeBean.price, 1, "", payType)
                                mCommonViewModel.requestWalletCreateOrder(firstRechargeBean.id, payType)
                            }
                        ).show()
                    }

                    2 -> {
                        showRechargeDialog(dataList)
                    }
                }
            }.show()
        } ?: run {
            showRechargeDialog(dataList)
        }
    }

    private fun showRechargeDialog(dataList: List<GoldSetMealItemBean>) {
        // The dialog's second callback argument is used as the pay type both in subPayParams and
        // in the wallet order.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            dataList.toMutableList(),
            rechargeListener = { goldSetMealItemBean, postion ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    goldSetMealItemBean.price,
                    1,
                    "",
                    postion
                )
                mCommonViewModel.requestWalletCreateOrder(
                    goldSetMealItemBean.id, postion
                )
            }, cancelListener = {}
        )
        // Refreshes the balance so onCheckBalanceGoldResult can push it into the dialog just
        // opened.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    //对方头像1动画
    fun r1Animation() {

        // A 400 ms scale-in from the centre. R1AnimationListener then moves the heads, and
        // OtherAnimationEndListener hides them.
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R1AnimationListener(this, this@TRTCVideoCallActivity)
            )
            r1.visibility = View.VISIBLE
            r1.startAnimation(animationSet)
        }
    }

    //对方头像2动画
    fun r2Animation() {
        // The same scale-in for r2; R2AnimationListener moves the heads without scaling the
        // matching icon.
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R2AnimationListener(this, this@TRTCVideoCallActivity)
            )
            r2.visibility = View.VISIBLE
            r2.startAnimation(animationSet)
        }
    }

    //对方头像3动画
    fun r3Animation() {
        // The same scale-in for r3; R3AnimationListener goes on to otherAnimation.
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R3AnimationListener(this, this@TRTCVideoCallActivity)
            )
            r3.visibility = View.VISIBLE
            r3.startAnimation(animationSet)
        }
    }

    //其它动画
    fun otherAnimation() {
        // Scales the opposite head in. Then the own head moves 100 dp left, the opposite head 50
        // dp up and the matching icon scales in, and the opposite head's move ends the chain.
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    val myAnimationSet = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        -SizeUtils.dp2px(mContext, 100f).toFloat(),
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f
                    )
                    myAnimationSet.duration = 400
                    myAnimationSet.fillAfter = true
                    myAnimationSet.repeatCount = 0
                    myAnimationSet.repeatMode = Animation.RESTART
                    //对方头像1动画
                    val myAnimationSet2 = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        -SizeUtils.dp2px(mContext, 50f).toFloat()
                    )
                    myAnimationSet2.duration = 400
                    myAnimationSet2.fillAfter = true
                    myAnimationSet2.repeatCount = 0
                    myAnimationSet2.repeatMode = Animation.RESTART
                    val animationSet3 = ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animationSet3.duration = 400
                    animationSet3.repeatCount = 0
                    animationSet3.repeatMode = Animation.RESTART

                    myAnimationSet2.setAnimationListener(
                        OtherAnimationEndListener(
                            this@apply,
                            this@TRTCVideoCallActivity
                        )
                    )

                    ivOtherHead.startAnimation(myAnimationSet2)
                    ivMyHead.startAnimation(myAnimationSet)
                    ivMatching.startAnimation(animationSet3)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            ivOtherHead.visibility = View.VISIBLE
            ivOtherHead.startAnimation(animationSet)
        }
    }

    // ---- from TRTCVideoCallActivity.10.kt
    private fun paySuccess() {
        // Payment clears the low-minute state and sets isPay. The balance request at the end then
        // lets onCheckBalanceGoldResult add the time bought.
        noHaveMinute = false
        isPay = true
        val json = JSONObject()
        json.put("callType", "Video")
        json.put("userID", myInfo.userId)
        json.put("userName", myInfo.nickName)
        json.put("lvMember", myInfo.lvMember)
        json.put("CallUserName", mOppositeUserModel.userName)
        json.put("CallUserID", mOppositeUserModel.userId)

        // The subPayParams values are read as they stand, so a missing order yields null fields in
        // the report.
        json.put("Amt", subPayParams?.amt)
        json.put("BuyType", subPayParams?.buyType)
        json.put("MerchantOrderNo", subPayParams?.merchantOrderNo)
        json.put("PayType", subPayParams?.payType)

        StatisticsUtil.uploadCLickCounts("通话充值", json)
        StatisticsUtil.uploadCLickDetail(json)
        mCommonViewModel.requestCheckBalanceGold()
    }
    /**
     * The inner try keeps a failing SDK call from skipping the timer, player and bus clean-up.
     * super.finish runs even if the clean-up throws.
     */
    override fun finish() {
        DemoLog.d("xxlfc", "finish")
        try {
            Constants.currentAVCallUserID = ""
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            try {
                mITRTCAVCall.closeCamera()
                mITRTCAVCall.hangup()
                mITRTCAVCall.removeListener(mTRTCAVCallListener);
                // The shared call instance is destroyed, and the room exit posted, only for a user
                // with sex 1 answering on room type 2.
                if (myInfo.sex == 1 && tCallType == 2 && mCallType == 1) {
                    mITRTCAVCall.destroy();
                    LiveEventBus.get<Int>("MAN_MEETING_EXITROOM").post(roomId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The timer must stop before the thread quits, so no tick runs after the screen
            // closes.
            stopTimeCount()
            mTimeHandlerThread?.quit()
            mVodPlayer?.stopPlay(true)
            mVodPlayer = null
            LiveEventBus.get<Any>("refreshBalance").post(null)
            // roomId is posted even when no room was created, in which case it is 0.
            LiveEventBus.get<Int>("exitIMRoom").post(roomId)
            MhDataManager.getInstance().release()
        } catch (e: Exception) {
            e.printStackTrace()
            DemoLog.d("xxlfc", "finish Exception:$e")
        }
        super.finish()
    }

    override fun onDestroy() {
        DemoLog.d("xxlfc", "onDestroy")
        try {
            // Room types 1 and 2 reset the global quickDating_WINNER_Id when the screen is
            // destroyed.
            if (tCallType == 1 || tCallType == 2) {
                NetWorkConstants.quickDating_WINNER_Id = 0
            }
            // Unbinds only if the floating service is still bound, since onRestart may already
            // have done it.
            if (mServiceBound) {
                this.unbindService(mVideoCallServiceConnection)
                mServiceBound = false
            }
            mHomeWatcher?.stopWatch()
        } catch (e: Exception) {
            e.printStackTrace()
            DemoLog.d("xxlfc", "onDestroy Exception:$e")
        }
        super.onDestroy()
    }
}

/**
 * After r1's scale-in, the own head moves 150 px left, the opposite head 100 px down and the
 * matching icon scales in. OtherAnimationEndListener on the opposite head's move ends the chain.
 */
class R1AnimationListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            val myAnimationSet = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -150f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            )
            myAnimationSet.duration = 400
            myAnimationSet.fillAfter = true
            myAnimationSet.repeatCount = 0
            myAnimationSet.repeatMode = Animation.REVERSE

            //对方头像1动画
            val myAnimationSet2 = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 100f
            )
            myAnimationSet2.duration = 400
            myAnimationSet2.fillAfter = true
            myAnimationSet2.repeatCount = 0
            myAnimationSet2.repeatMode = Animation.REVERSE

            val animationSet3 = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet3.duration = 400
            animationSet3.repeatCount = 0
            animationSet3.repeatMode = Animation.REVERSE

            myAnimationSet2.setAnimationListener(
                OtherAnimationEndListener(
                    viewBinding = this,
                    trtcVideoCallActivity
                )
            )

            ivOtherHead.startAnimation(myAnimationSet2)
            ivMyHead.startAnimation(myAnimationSet)
            ivMatching.startAnimation(animationSet3)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}

/**
 * Like R1AnimationListener, but the own head moves only 50 px left and the matching icon is not
 * scaled.
 */
class R2AnimationListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            val myAnimationSet = TranslateAnimation(
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, -50f,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F
            )
            myAnimationSet.duration = 400
            myAnimationSet.fillAfter = true
            myAnimationSet.repeatCount = 0
            myAnimationSet.repeatMode = Animation.REVERSE

            //对方头像1动画
            val myAnimationSet2 = TranslateAnimation(
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 100F
            )
            myAnimationSet2.duration = 400
            myAnimationSet2.fillAfter = true
            myAnimationSet2.repeatCount = 0
            myAnimationSet2.repeatMode = Animation.REVERSE

            myAnimationSet2.setAnimationListener(
                OtherAnimationEndListener(
                    viewBinding = this,
                    trtcVideoCallActivity
                )
            )
            ivOtherHead.startAnimation(myAnimationSet2)
            ivMyHead.startAnimation(myAnimationSet)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/**
 * Ends every matching animation chain. Clearing the animations also drops the fillAfter end
 * positions of the heads.
 */
class OtherAnimationEndListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            //关闭动画移除头像并匹配
            r1.visibility = View.GONE
            r2.visibility = View.GONE
            r3.visibility = View.GONE
            ivOtherHead.visibility = View.GONE
            ivMatching.clearAnimation()
            ivMyHead.clearAnimation()
            ivOtherHead.clearAnimation()
            r1.clearAnimation()
            r2.clearAnimation()
            r3.clearAnimation()
            //判断是否为vip和是否性别相同
            // The VIP ring countdown of this branch (SenseVideo14ViewClickAction) exists nowhere in
            // the sources, so nothing runs here.
            if (!((!SpUtils.getBoolean("isVip") || loginInfo.sex.toString() == trtcVideoCallActivity.mOppositeUserModel.sex)
                && !SpUtils.getBoolean("isMatchingVideo"))
            ){
                //0：非视频匹配界面，1：表示是视频匹配
                if (SpUtils.getBoolean("isMatchingVideo")){
                    // This is reached when isMatchingVideo is true or the user is VIP with a sex
                    // different from mOppositeUserModel. The flag is written only when true, so
                    // the net effect is that a set isMatchingVideo gets cleared.
                    SpUtils.put("isMatchingVideo", false)
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}

/** Ends the third head's scale-in by starting the closing animation, as in TRTCAudioCallActivity. */
class R3AnimationListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // otherAnimation builds its own scale and translate steps and finishes through
        // OtherAnimationEndListener.
        trtcVideoCallActivity.otherAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/** The matched user's profile: shown the way initData shows it for a matching call. */
class UserInfoCallback(
    val trtcVideoCallActivity: TRTCVideoCallActivity,
    val viewBinding: ActivityTrtcVideoBinding,
    val avFitBean: AVFitBean
) : ProfileManager.GetUserInfoCallback {
    /**
     * The fetched model replaces mOppositeUserModel and its map entry. Price and head still come
     * from the fit bean, not from the model.
     */
    override fun onSuccess(model: UserModel) {
        trtcVideoCallActivity.mOppositeUserModel = model
        trtcVideoCallActivity.mCallUserModelMap[model.userId] = model
        viewBinding.tvPrice.text = showMoney(avFitBean.videoPrice.toString()) + "金币/分钟"
        loadImage(trtcVideoCallActivity, viewBinding.ivOtherHead, avFitBean.headPortrait, R.drawable.ic_head_default)
    }

    /**
     * A failed lookup is ignored, and the earlier opposite model stays in place.
     */
    override fun onFailed(code: Int, msg: String) {}
}

/** Fills the entered user's name and head into the model and the video layout made for them. */
class GetUserInfoCallback(
    val trtcVideoCallActivity: TRTCVideoCallActivity,
    val userId: String
) : ProfileManager.GetUserInfoCallback {
    /**
     * Skipped once the activity is destroyed. Otherwise the placeholder made in dealOnUserEnter is
     * updated in place, and the user's layout too if it still exists.
     */
    override fun onSuccess(model: UserModel) {
        if (trtcVideoCallActivity.isDestroyed) return
        trtcVideoCallActivity.mCallUserModelMap[userId]?.apply {
            userName = model.userName
            userAvatar = model.userAvatar
            phone = model.phone
        }
        val videoLayout = trtcVideoCallActivity.mBinding?.tRTCVideoLayoutManager?.findCloudViewView(userId) ?: return
        videoLayout.userNameTv.text = model.userName
        if (!TextUtils.isEmpty(model.userAvatar)) {
            loadImage(trtcVideoCallActivity, videoLayout.headImg, model.userAvatar, R.drawable.ic_head_default)
        }
    }

    /**
     * A failed lookup leaves the placeholder, which shows the userId as the name.
     */
    override fun onFailed(code: Int, msg: String) {}
}
