/*
 * Runs a one-to-one audio call screen on top of the TRTC call object, with paid minutes, gifts and
 * recharging added to it. initData reads the intent extras and picks one path: a matching intro
 * with a staged avatar animation, accepting an incoming call, jumping straight to the in-call
 * view, or placing a call with a ringback tone and a room-creation request. Once the call is live,
 * showCallingView switches the layout and starts a one-second timer on a background HandlerThread.
 * That timer sends fee deduction and fee check requests at fixed seconds of each minute and
 * updates the clock on the main thread. Observers set up in initViewModel react to heartbeat, fee,
 * balance, gift order and payment results, and several of them hang up and close the screen. The
 * exit paths here all run the overridden finish, which releases the ringtone, removes the call
 * listener, stops the timer and posts refresh events on LiveEventBus.
 */
package com.zentalio.message.ui.call

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import coil.load
import coil.transform.BlurTransformation
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.CpBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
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
import com.zentalio.common.utils.HomeWatcher
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.ShockUtil
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.alipayPay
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
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.message.R
import com.zentalio.message.ui.ChatActivitySendInviteGiftTipCallback
import com.zentalio.message.ui.EmptyDialogAction
import com.zentalio.message.ui.SendChatTipCallback
import com.zentalio.message.ui.SendInviteGiftCallback
import com.zentalio.message.ui.VipPrivilegeAction
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.databinding.ActivityTrtcAudioBinding
import com.zentalio.message.service.FloatAudioWindowService
import com.zentalio.message.viewModel.MessageViewModel
import com.tencent.liteav.demo.beauty.utils.ResourceUtils
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tuikit.TUICommonDefine
import java.io.UnsupportedEncodingException
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Most fields are written by LiveData observers and by the timer runnable and read elsewhere, so
 * the order in which results arrive decides what the screen shows. Every observer is registered
 * with this activity as lifecycle owner, so none of them fires after the activity is destroyed.
 */
class TRTCAudioCallActivity : BaseActivity<ActivityTrtcAudioBinding>() {
    /**
     * Comes from the "cardCount" extra. Each successful heartbeat with status 1 lowers it by one
     * while it is positive, and it is sent with the room-creation request. Any positive value
     * makes the price line struck through instead of hiding the card label.
     */
    var cardCount = 0//剩余免费聊天卡
    /**
     * Set to true when a heartbeat reports few minutes left and this user is the fee payer, or
     * when a recharge still leaves 120 seconds or fewer. paySuccess sets it back to false. While
     * it is true, the first-warning computation of endMinute in the heartbeat observers is
     * skipped.
     */
    var noHaveMinute = false//余额不足标记
    /**
     * Taken from mITRTCAVCall.roomId after call() and again in showCallingView, or 0 when there is
     * no call object. It is sent with the fee requests and posted on "exitIMRoom" and
     * "Women_hangup_room".
     */
    var roomId = 0//房间号
    /**
     * Read from the "CALL_ROOM_TYPE" extra with a default of 3. It picks the clock display branch
     * in showTimeCount and is sent as the call type with room creation and deduction. In
     * onDestroy, the values 1 and 2 reset the quick dating winner id.
     */
    var tCallType = 3//聊天类型
    /**
     * Read from the "callType" extra with a default of 1. The value 1 takes the accepting path
     * (accept() and then the calling view), and any other value places or resumes a call. It also
     * decides which user id goes as sender and which as receiver in the fee and CP data. Deduction
     * requests are sent only when it is 2.
     */
    private var mCallType = 0//主被叫类型
    /**
     * Set to 1 by dealOnUserEnterRoom once the other side has entered the room. In this file, only
     * the log lines read it.
     */
    private var isRemoteUserEnterRoom = 0
    /**
     * Loaded from ProfileManager in initData. Its userId is turned into an Int for room creation
     * and for the fee requests, so a non-numeric id throws at those calls.
     */
    lateinit var mSelfModel: UserModel
    /**
     * Assigned in initData from the matching, accepting or calling extra, and replaced by the
     * profile lookup in the aVFitData observer. Listener toasts, gift messages, IM tips and fee
     * ids all read it, so they can only run after initData has assigned it.
     */
    private lateinit var mOppositeUserModel: UserModel
    /**
     * The shared call instance. initData registers mTRTCAudioCallListener on it and finish removes
     * the listener. Each hangup path calls hangup on it before closing.
     */
    var mITRTCAVCall: ITRTCAVCall? = null
    /**
     * Starts at true (hands-free on). The tvSpeaker click flips it, passes it to setHandsFree and
     * picks the icon from it.
     */
    private var isSpeaker = true
    /**
     * Starts at false. The tvMic click flips it, passes it to setMicMute and shows the closed icon
     * while it is true.
     */
    private var isMuteMic = false
    /**
     * Holds the result of bindService. onRestart and onDestroy call unbindService only while it is
     * true, then clear it.
     */
    private var mServiceBound = false
    /**
     * The looping ringback used only when this side places a call. showCallingView and finish each
     * stop, release and null it, so whichever runs second finds null and skips the release.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Balance string from checkBalanceGoldData, "0" when the response has no data. It is pushed
     * into the open gift and recharge dialogs, and after a recharge it is divided by otherPrice to
     * extend endMinute.
     */
    private var userBeanBalance = "0.0"//余额
    private var otherPrice = "0.0"//对方价格
    /**
     * Although named in minutes, this value is in seconds. The heartbeat observers multiply
     * minutes by 60, a recharge adds whole minutes times 60, and the result is compared with
     * mTimeCount, which counts seconds.
     */
    private var endMinute = 0//可交流时长-余额可以支撑聊天总时长
    /**
     * Incremented by the timer on every 60th tick. The heartbeat observers add it to the server's
     * remaining minutes to get an absolute end time.
     */
    private var consumeTime = 0//已聊天时长（分钟）
    /**
     * Seconds since showTimeCount started. showTimeCount resets it to 0 and the timer runnable
     * increments it once per tick.
     */
    private var mTimeCount = 0//计数器-秒
    /**
     * Shared sequence for both deduct and check requests; each request increments it first.
     * Example for mCallType 2: second 1 sends 1, second 5 sends 2, second 61 sends 3, second 65
     * sends 4.
     */
    private var callCount = 0//扣费请求次数
    /**
     * Makes the heartbeat observers set endMinute from the server's minutes only once. Nothing in
     * this file sets it back to true.
     */
    private var isFirstCallHeart = true
    /**
     * Kept as fields so the balance and gift-list observers can update whichever dialog is open;
     * they stay null until first opened, and the observers skip them while null.
     */
    private var giftBottomDialog: GiftBottomEqualDialog? = null
    private var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Set by paySuccess. The next successful balance result clears it and uses the new balance to
     * extend endMinute.
     */
    private var isPay = false
    /**
     * One shared instance. cp is updated from heartbeats and from getUserCPData, and
     * showCallingView sets the sender and receiver. Heartbeats post it on "messageGetCp". Its cp
     * blocks the invite-gift option below 50 and is copied into chatJsonBean before each IM send.
     */
    private val getCpBean = GetCpBean("", "", 0.0)
    /**
     * The gift behind the next gift order result. The direct-send callback in openSendGiftDialog
     * or the "inviteGiftAgreeOfDialog" observer sets it, and the order observers read it when
     * building the gift message.
     */
    private lateinit var myGiftBean: GiftBean
    private var myGiftNumber = 0
    private var gson = Gson()
    /**
     * Serialized as the extra JSON of every IM send from this screen. Each send method refreshes
     * its cp from getCpBean just before serializing.
     */
    private var chatJsonBean = ChatJsonBean()
    /**
     * Built when the user picks a package and a pay method. walletCreateOrderData fills
     * merchantOrderNo, subPayData reads payType, and paySuccess reports its fields. paySuccess
     * only runs after subPayData has set the pay marker, by which time this value has been
     * assigned.
     */
    lateinit var subPayParams: SubPayParams
    /**
     * Loaded once in initView with explicit bounds, because setCompoundDrawables draws a drawable
     * at its current bounds.
     */
    private lateinit var speakerOpen: Drawable
    private lateinit var speakerClose: Drawable
    private lateinit var micOpen: Drawable
    private lateinit var micClose: Drawable
    /**
     * Keyed by user id and filled with the other user. The reject, no-response and busy callbacks
     * toast only for ids found here and remove them, so repeated or unknown ids produce no toast.
     */
    val mCallUserModelMap: MutableMap<String, UserModel> = mutableMapOf()

    /**
     * Both view models are supplied by Koin's viewModel delegate and are created on first access.
     */
    internal val mViewModel: MessageViewModel by viewModel()
    internal val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * Read by the createPreGiveGiftOrderData observer when sending the invite message and tip, so
     * it must be assigned before that result arrives.
     */
    lateinit var inviteGiftBean: GiftBean
    var inviteGiftNumber = 0
    /**
     * The invite message being answered. The refuse and pass results set its custom int to 2 or 1.
     * It keeps the last non-null messageInfo received.
     */
    private var inviteSendGiftMessageInfo: MessageInfo? = null//邀请送礼消息
    /**
     * The handler is bound to the looper of mTimeHandlerThread, so the timer runnable runs off the
     * main thread and its UI changes are posted to the main dispatcher.
     */
    private var mTimeHandler: Handler? = null
    private var mTimeRunnable: Runnable? = null
    private var mTimeHandlerThread: HandlerThread? = null
    /**
     * Created and started in initView and stopped in onDestroy. Home presses may send the call to
     * a floating window.
     */
    private var mHomeWatcher: HomeWatcher? = null

    /**
     * Call events from the TRTC call object. The cancel, timeout, end, error and exit callbacks
     * all close the screen through finishActivity. The reject, no-response and busy callbacks only
     * drop the user from mCallUserModelMap and show a toast.
     */
    private val mTRTCAudioCallListener: TRTCAVCallListener = object : TRTCAVCallListener {
        override fun onError(code: Int, msg: String) {
            // Shows the code and message in brackets, e.g. "[-1]:msg" after the error text, then
            // closes through finishActivity.
            showToast(getString(R.string.error) + "[" + code + "]:" + msg)
            finishActivity()
        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {}

        override fun onInvited(
            sponsor: String,
            userIdList: List<String>,
            isFromGroup: Boolean,
            callType: Int
        ) {

        }

        // Calls dealOnUserEnterRoom, which switches to the calling view on the UI thread. initData
        // also calls this method directly for the after-call path.
        override fun onUserEnter(userId: String) {
            dealOnUserEnterRoom(userId)
        }

        override fun onUserLeave(userId: String) {
        }

        // Posted to the UI thread because it shows a toast. containsKey guards the remove, so the
        // let block runs only for a user still in the map.
        override fun onReject(userId: String) {
            runOnUiThread {
                if (mCallUserModelMap.containsKey(userId)) {
                    val userModel = mCallUserModelMap.remove(userId)
                    userModel?.let {
                        showToast(it.userName + getString(R.string.reject_call))
                    }
                }
            }
        }

        override fun onNoResp(userId: String) {
            runOnUiThread {
                if (mCallUserModelMap.containsKey(userId)) {
                    val userModel = mCallUserModelMap.remove(userId)
                    userModel?.let {
                        showToast(it.userName + getString(R.string.no_response))
                    }
                }
            }

        }

        override fun onLineBusy(userId: String) {

            if (mCallUserModelMap.containsKey(userId)) {
                val userModel = mCallUserModelMap.remove(userId)
                userModel?.let {
                    showToast(it.userName + getString(R.string.line_busy))
                }
            }
        }

        override fun onCallingCancel() {
            // Reads mOppositeUserModel, which initData assigns on every path before the call is
            // placed or accepted.
            showToast(mOppositeUserModel.userName + getString(R.string.cancel_calling))
            finishActivity()
        }

        override fun onCallingTimeout() {
            showToast(mOppositeUserModel.userName + getString(R.string.call_time_out))
            finishActivity()
        }

        override fun onCallEnd() {
            finishActivity()
        }

        override fun onInviteeAccepted(inviteID: String, invitee: String, data: String) {

        }

        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {}
        // Calls hangup on the shared call before finishActivity, which also marks the instance as
        // waiting for this screen to finish.
        override fun onExitRoom() {
            DemoLog.d("--avcall", "onExitRoom:   roomId ${mITRTCAVCall?.roomId}")
            mITRTCAVCall?.hangup()

            finishActivity()
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {}
        override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {}
        override fun onUserNetworkQualityChanged(networkQualityList: List<TUICommonDefine.NetworkQualityInfo>) {}
        override fun onRecvCustomCmdMsg(userId: String, cmdID: Int, seq: Int, message: ByteArray?) {}
    }

    /**
     * The layout whose generated binding is ActivityTrtcAudioBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_trtc_audio
    }

    override fun init() {
        // FLAG_KEEP_SCREEN_ON stops the screen from sleeping during the call. FLAG_SECURE blocks
        // screenshots and showing the window on non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initImmersionBar(false)
        // ImmersionBar's titleBar offsets the toolbar below the status bar; init applies the
        // settings built in apply.
        ImmersionBar.with(this).apply {
            mBinding?.let { binding ->
                titleBar(binding.toolbar)
            }
        }.init()
    }

    /**
     * Prepares the static views: icons for mic and speaker, the status bar spacer, the looping
     * match video, the local avatar, three random match images and the home-key watcher.
     */
    override fun initView() {
        mBinding?.let { binding ->
            binding.activity = this
            // The non-null assertion throws if a drawable resource cannot be loaded.
            micOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_mic)!!
            micClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_mic)!!
            speakerOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_speaker)!!
            speakerClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_speaker)!!

            // setCompoundDrawables, used in click, draws at the bounds already set, so without
            // these bounds the icons would have zero size.
            micOpen.setBounds(0, 0, micOpen.minimumWidth, micOpen.minimumHeight)
            micClose.setBounds(0, 0, micClose.minimumWidth, micClose.minimumHeight)
            speakerOpen.setBounds(0, 0, speakerOpen.minimumWidth, speakerOpen.minimumHeight)
            speakerClose.setBounds(0, 0, speakerClose.minimumWidth, speakerClose.minimumHeight)

            // Run after layout, because the toolbar's height is still 0 when initView runs. The
            // spacer then copies the measured height.
            binding.toolbar.post {
                val layoutParams = binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = binding.toolbar.height
                binding.statusBar.layoutParams = layoutParams
            }
            // The video plays once, so the end listener loads the same asset again to loop it.
            binding.giftVideoView.apply {
                setAlphaMode(AlphaMode.LeftAlphaRightColor)
                setVideoFromAssets("av_call_matching.mp4")
                setOnVideoEndedListener {
                    setVideoFromAssets("av_call_matching.mp4")
                }
            }
            loadImage(
                mContext,
                binding.ivMyHead,
                loginInfo.headPortrait,
                R.drawable.ic_head_default
            )
            // Picks three different images from six. Example: r=2 takes "3" and leaves
            // [1,2,4,5,6]; r=0 takes "1" and leaves [2,4,5,6]; r=3 takes "6". Removing each pick
            // stops a repeat, and nextInt gets the shrinking size each time.
            val list1 = arrayListOf("1", "2", "3", "4", "5", "6")
            var r = Random().nextInt(list1.size)
            binding.r1.setImageResource(ResourceUtils.getDrawableId("@ic_matching_${list1[r]}"))
            list1.removeAt(r)
            r = Random().nextInt(list1.size)
            binding.r2.setImageResource(ResourceUtils.getDrawableId("@ic_matching_${list1[r]}"))
            list1.removeAt(r)
            r = Random().nextInt(list1.size)
            binding.r3.setImageResource(ResourceUtils.getDrawableId("@ic_matching_${list1[r]}"))
            // On home press, the call goes to a floating window only if no float window is
            // showing. On API 23 and above the overlay permission must also be granted; below that
            // no runtime check exists, so the service starts directly.
            mHomeWatcher = HomeWatcher(mContext)
            mHomeWatcher?.setOnHomePressedListener(object : HomeWatcher.OnHomePressedListener {
                override fun onHomePressed() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Settings.canDrawOverlays(applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                startVideoService()
                            }
                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            startVideoService()
                        }
                    }
                }

                // Same rule as onHomePressed, applied to a long press of the home key.
                override fun onHomeLongPressed() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Settings.canDrawOverlays(applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                startVideoService()
                            }
                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            startVideoService()
                        }
                    }
                }
            })
            // Starts the watcher now; onDestroy stops it.
            mHomeWatcher?.startWatch()
        }
    }

    /**
     * Reads the call extras and sets up one of four paths: matching (avCallMatching), accepting
     * (mCallType 1), resuming after a call (avCallAfterCall), or placing a call. It also registers
     * the call listener, starts the timer thread and subscribes to pay and invite-gift events.
     * Finally it looks up the other user's page and records them as the current call partner.
     */
    override fun initData() {
        mBinding?.let { binding ->
            mCallType = intent.extras?.getInt("callType", 1) ?: 1
            tCallType = intent.extras?.getInt("CALL_ROOM_TYPE", 3) ?: 3
            DemoLog.d("avcall", "tCallType: ${tCallType}  主被叫-mCallType:$mCallType")
            // For an incoming call, the shared instance may still be flagged by finishActivity of
            // an earlier screen. In that case this screen closes at once through finishActivity
            // and returns before any listener or timer is set up.
            if (mCallType == 1) {
                //上一通话页面尚未结束时直接退出
                val trtcAudioCall = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
                if (trtcAudioCall.isWaitingLastActivityFinished()) {
                    finishActivity()
                    return
                }
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Clears every notification this app has posted, which includes any incoming call
            // notification.
            notificationManager.cancelAll()
            mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            mITRTCAVCall?.addListener(mTRTCAudioCallListener)
            //通话计时线程
            mTimeHandlerThread = HandlerThread("time-count-thread")
            mTimeHandlerThread?.start()
            mTimeHandler = Handler(mTimeHandlerThread!!.looper)
            mSelfModel = ProfileManager.getInstance().userModel
            cardCount = intent.extras?.getInt("cardCount") ?: 0
            val avCallMatching = intent.extras?.getBoolean("avCallMatching") ?: false
            val avCallAfterCall = intent.extras?.getBoolean("avCallAfterCall") ?: false//呼完后的通话


            // Matching path: the title shows the free card count, the navigation button hangs up
            // and closes, and the other user and their price come from serialized extras.
            if (avCallMatching) {
                binding.tvTitle.text = "剩余免费聊天卡:$cardCount"
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_FFFFFF
                    )
                )
                binding.toolbar.setNavigationIcon(R.drawable.ic_close_white)
                binding.toolbar.setNavigationOnClickListener {

                    mITRTCAVCall?.hangup()

                    finishActivity()
                }
                // The unchecked cast throws if the extra is missing, because a null value cannot
                // be cast to the non-null UserModel.
                mOppositeUserModel =
                    intent.extras?.getSerializable("callQuickMatingUserBean") as UserModel
                val avFitBean = intent.extras?.getSerializable("callQuickMatingAvFitBean") as AVFitBean
                mCallUserModelMap[mOppositeUserModel.userId] = mOppositeUserModel
                Constents.otherCover = mOppositeUserModel.userAvatar
                // Price text is voicePrice formatted by showMoney with the per-minute suffix.
                binding.tvPrice.text = "${avFitBean.voicePrice.toString().showMoney()}金币/分钟"
                // With free cards left, the price is struck through. Assigning flags replaces
                // every existing paint flag with STRIKE_THRU_TEXT_FLAG alone.
                if (cardCount > 0) {
                    binding.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
                } else {
                    binding.tvCard.visibility = View.GONE
                }
                loadImage(
                    mContext,
                    binding.ivOtherHead,
                    avFitBean.headPortrait,
                    R.drawable.ic_head_default
                )
                binding.ivUser.load(mOppositeUserModel.userAvatar) {
                    transformations(BlurTransformation(mContext))
                    placeholder(R.drawable.ic_default)
                    error(R.drawable.ic_default)
                }
                loadImage(
                    mContext,
                    binding.ivHead,
                    mOppositeUserModel.userAvatar,
                    R.drawable.ic_head_default
                )
                binding.tvName.text = mOppositeUserModel.userName
                // Starts the chained matching animation: r1, then r2, then r3, then the avatar
                // meeting.
                r1Animation()
            } else {
                // Non-matching paths hide the matching layer; the shared avatar and name loading
                // runs after the branch below.
                binding.clMatching.visibility = View.GONE
                DemoLog.d("avtime", "\n 0003  mCallType:$mCallType")
                otherPrice = intent.extras?.getString("price") ?: "0.0"
                if (otherPrice.isBlank()) {
                    otherPrice = "0.0"
                }
                DemoLog.d("avtime", "\n 0004  otherPrice:$otherPrice")
                // Accepting path: the time bar is hidden, the caller comes from
                // "beingcall_user_model", the call is accepted and the calling view starts right
                // away. This path does not add the caller to mCallUserModelMap.
                if (mCallType == 1) {
                    //被叫
                    val bundle = intent.extras
                    binding.llTime.visibility = View.GONE
                    // bundle!! throws if the intent carries no extras.
                    mOppositeUserModel = bundle!!.getSerializable("beingcall_user_model") as UserModel

                    mITRTCAVCall?.accept() //接受通话邀请
                    showCallingView()

                } else {
                    // Placing or resuming path: the price is shown and the callee is put in
                    // mCallUserModelMap so the reject, no-response and busy callbacks can find
                    // them.
                    binding.tvPrice.text = "${otherPrice.showMoney()}金币/分钟"
                    if (cardCount > 0) {
                        binding.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
                    } else {
                        binding.tvCard.visibility = View.GONE
                    }
                    mOppositeUserModel = intent.extras?.getSerializable("user_model") as UserModel
                    mCallUserModelMap[mOppositeUserModel.userId] = mOppositeUserModel
                    // After-call path: no new call or ringtone is started; the listener's
                    // onUserEnter is called directly, which switches to the calling view. A null
                    // id becomes an empty string.
                    if (avCallAfterCall) {
                        mTRTCAudioCallListener.onUserEnter(mOppositeUserModel.userId ?: "")
                    } else {
                        //用户主动呼出
                        mITRTCAVCall?.call(
                            mOppositeUserModel.userId,
                            1
                        ) //音频通话呼叫
                        // The outgoing branch above calls call() with the callee id and type 1,
                        // then shows the calling layer. The room id is read right after the call,
                        // is 0 without a call object, and is then sent in the room-creation
                        // request.
                        binding.clCall.visibility = View.VISIBLE
                        roomId = mITRTCAVCall?.roomId ?: 0
                        DemoLog.d("avcall", "1  roomId: $roomId")
                        dealCreatRoomRequest()
                        // Looping ringback on the ring stream, played until showCallingView or
                        // finish releases it. Any failure to load or start the raw resource is
                        // only printed, and the call goes on without sound.
                        mediaPlayer = MediaPlayer()
                        mediaPlayer?.isLooping = true
                        mediaPlayer?.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setLegacyStreamType(AudioManager.STREAM_RING).build()
                        )
                        try {
                            val uri =
                                Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.call_bell)
                            mediaPlayer?.setDataSource(mContext, uri)
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The other user's avatar is stored in Constents.otherCover and loaded blurred as
                // the background and as plain heads on both layers.
                Constents.otherCover = mOppositeUserModel.userAvatar
                binding.ivDefault.load(mOppositeUserModel.userAvatar) {
                    transformations(BlurTransformation(mContext))
                    placeholder(R.drawable.ic_default)
                    error(R.drawable.ic_default)
                }
                loadImage(
                    mContext,
                    binding.ivCover,
                    mOppositeUserModel.userAvatar,
                    R.drawable.ic_head_default
                )
                binding.ivUser.load(mOppositeUserModel.userAvatar) {
                    transformations(BlurTransformation(mContext))
                    placeholder(R.drawable.ic_default)
                    error(R.drawable.ic_default)
                }
                loadImage(
                    mContext,
                    binding.ivHead,
                    mOppositeUserModel.userAvatar,
                    R.drawable.ic_head_default
                )
                binding.tvName.text = mOppositeUserModel.userName
            }

            // Fires for every payment on this bus, so the Constants.wechatPay marker set in
            // subPayData limits it to payments started here. A new intent with
            // FLAG_ACTIVITY_NEW_TASK brings this screen back to the front before paySuccess
            // updates the minutes.
            LiveEventBus.get<Any>("paySuccess").observe(this) {
                if (Constants.wechatPay == WechatPay.TRTCAudioCallActivity) {
                    val intent = Intent(mContext, TRTCAudioCallActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    paySuccess()
                }
            }
            // A failed payment only brings this screen back; the balance and minute state are left
            // as they were.
            LiveEventBus.get<Any>("payFail").observe(this) {
                if (Constants.wechatPay == WechatPay.TRTCAudioCallActivity) {
                    val intent = Intent(mContext, TRTCAudioCallActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }

            // The user turned down an invite-gift request. The message is kept so
            // refusePreGiftOrderData can mark it refused, and the order number is sent to the
            // server.
            LiveEventBus.get("inviteGiftRefuseOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this) {
                    if (it.messageInfo != null) {
                        inviteSendGiftMessageInfo = it.messageInfo
                    }
                    mViewModel.requestRefusePreGiftOrder(it.orderNo)
                }

            LiveEventBus.get("inviteGiftAgreeOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this) {
                    myGiftBean = GiftBean(
                        it.giftId,
                        it.giftName,
                        it.giftImage,
                        it.giftType.toInt(),
                        it.giftAnimation,
                        it.giftGold.toDouble(),
                        it.giftAmt.toDouble(),
                        1,
                        "",
                        1,
                        false
                    )
                    myGiftNumber = it.giftNumber
                    if (it.messageInfo != null) {
                        inviteSendGiftMessageInfo = it.messageInfo
                    }
                    mViewModel.requestPassPreGiftOrder(it.orderNo)
                }
        }
        DemoLog.d("--avcall", "00 isRemoteUserEnterRoom: ${isRemoteUserEnterRoom}  mCallType:${mCallType}")
        if (mCallType == 1) {
            initPostTask()
        }

        // A non-numeric id is caught and becomes -1, which skips the page lookup below.
        val userId = try {
            mOppositeUserModel.userId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1

        }
        if (userId != -1) {
            // The getHisPageData observer closes this screen when the other user's sex matches the
            // logged-in user's, or on a user error.
            mCommonViewModel.requestGetHisPage(userId)
        }
        // Marks the other user as the current call partner; finish clears it back to "".
        Constants.currentAVCallUserID = mOppositeUserModel.userId ?: ""
    }


    /**
     * Subscribes to every view-model result this screen reacts to, and asks for the balance once.
     * Heartbeat and fee results can end the call, the gift and invite results send IM messages,
     * and the wallet results run the pay flow from order to payment SDK.
     */
    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.loadingLiveData.observe(this, {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            })
            // A heartbeat result refreshes the balance without a loader. A positive cp is
            // broadcast, and status 1 spends a free card. Any other status ends the call with an
            // out-of-gold toast. Other data states are ignored here.
            mViewModel.callHeartBeatData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as CallHeartBeatBean?
                        data?.let { result ->
                            mCommonViewModel.requestCheckBalanceGold(false)

                            if (result.cp > 0.0) {
                                getCpBean.cp = result.cp
                                LiveEventBus.get("messageGetCp", GetCpBean::class.java)
                                    .post(getCpBean)
                            }
                            if (result.status == 1) {
                                if (cardCount > 0) {
                                    cardCount--
                                }
                                DemoLog.d("avtime", "4 minute:${result.minute}")
                                // Once, when at most 1 minute is left and this user pays:
                                // endMinute = (minute + 1 + consumeTime) * 60. Example: minute 1
                                // after 3 full minutes gives (1+1+3)*60 = 300 seconds.
                                if (result.minute <= 1 && result.feeUserId == loginInfo.userId) {
                                    if (!noHaveMinute && isFirstCallHeart) {
                                        isFirstCallHeart = false
                                        endMinute = (result.minute + 1 + consumeTime) * 60
                                    }
                                    DemoLog.d("avtime", "5 endMinute:${endMinute}")
                                    noHaveMinute = true
                                }
                            } else {
                                mViewModel.showToast("金币不足，已自动挂断")
                                mITRTCAVCall?.hangup()
                                finishActivity()
                            }
                        }
                    }
                    else -> {}
                }
            })
            // Same flow as callHeartBeatData with a 2-minute threshold and no extra minute. Unlike
            // that observer, any non-success state here also ends the call.
            mViewModel.callHeartBeatDataV2.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as CallHeartBeatBean?
                        data?.let { result ->
                            mCommonViewModel.requestCheckBalanceGold(false)

                            if (result.cp > 0.0) {
                                getCpBean.cp = result.cp
                                LiveEventBus.get("messageGetCp", GetCpBean::class.java)
                                    .post(getCpBean)
                            }
                            if (result.status == 1) {
                                if (cardCount > 0) {
                                    cardCount--
                                }
                                DemoLog.d("avtime", "1 minute:${result.minute}")
                                // Example: minute 2 after 3 full minutes gives endMinute =
                                // (2+3)*60 = 300 seconds. The threshold and the formula both
                                // differ from the first heartbeat observer.
                                if (result.minute <= 2 && result.feeUserId == loginInfo.userId) {
                                    if (!noHaveMinute && isFirstCallHeart) {
                                        isFirstCallHeart = false
                                        endMinute = (result.minute + consumeTime) * 60
                                    }
                                    DemoLog.d(
                                        "avtime",
                                        "2 endMinute:${endMinute} consumeTime: $consumeTime"
                                    )
                                    noHaveMinute = true
                                }
                            } else {
                                mViewModel.showToast("金币不足，已自动挂断")
                                mITRTCAVCall?.hangup()
                                finishActivity()
                            }
                        }
                    }

                    else -> {
                        // Any failure of this heartbeat counts as running out of gold: hang up and
                        // close.
                        mViewModel.showToast("金币不足，已自动挂断")
                        mITRTCAVCall?.hangup()
                        finishActivity()
                    }
                }
            })
            // A successful response with a non-null result but a code other than 200 ends the call
            // with the server message. Any non-success state also ends the call, with a plain
            // Toast.
            mViewModel.checkDeduckFee.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as Result?
                        data?.let { result ->
                            if (it.code != 200) {
                                mViewModel.showToast(it.msg)
                                mITRTCAVCall?.hangup()
                                finishActivity()
                            }
                        }
                    }
                    else -> {
                        Toast.makeText(this, it.msg.toString(), Toast.LENGTH_SHORT).show()
                        mITRTCAVCall?.hangup()
                        finishActivity()
                    }
                }
            })
            // Result of a match lookup: the matched user's profile is fetched and replaces
            // mOppositeUserModel, and the price and head are updated. A failed profile lookup
            // leaves the screen as it is.
            mViewModel.aVFitData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as AVFitBean?
                        data?.let { result ->
                            ProfileManager.getInstance().getUserInfoByUserId(
                                result.userId.toString(),
                                object : ProfileManager.GetUserInfoCallback {
                                    // The matched user's profile, shown as initData shows a matching call.
                                    override fun onSuccess(model: UserModel) {
                                        mOppositeUserModel = model
                                        mCallUserModelMap[model.userId] = model
                                        binding.tvPrice.text = "${result.voicePrice.toString().showMoney()}金币/分钟"
                                        loadImage(mContext, binding.ivOtherHead, result.headPortrait, R.drawable.ic_head_default)
                                    }

                                    override fun onFailed(code: Int, msg: String) {}
                                }
                            )
                        }
                    }
                    // Calls finish directly rather than finishActivity, so the shared call is not
                    // marked as waiting for this screen.
                    DataState.STATE_FAILED -> {
                        finish()
                    }
                    else -> {}
                }

            })
            //发送礼物到服务器成功后，发送自定义消息到IM
            mViewModel.createPreGiveGiftOrderData.observe(this, Observer {
                // Once the invite order exists, the other user gets the invite message carrying
                // the order number, and a tip about the requested gift is sent.
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        //创建订单成功回调，再发送自定义消息
                        val resultWithRequestBean = it.result as InviteGiftBean
                        sendInviteGift(
                            inviteGiftBean,
                            inviteGiftNumber,
                            resultWithRequestBean.orderNo
                        )
                        sendInviteGiftTip(inviteGiftBean, inviteGiftNumber)
                    }
                    else -> {
                        // The failure text is sent as a tip from the other user to this user, so
                        // it appears on this side's chat.
                        sendChatTip(
                            it.msg,
                            mOppositeUserModel.userId,
                            loginInfo.userId.toString()
                        )
                    }
                }

            })
            // Marks the kept invite message as refused (custom int 2) and tells the other user
            // with a tip sent from this user.
            mViewModel.refusePreGiftOrderData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        inviteSendGiftMessageInfo?.setCustomInt(2)//已拒绝
                        //向对方发送拒绝提示
                        sendChatTip(
                            "对方已经拒绝您的礼物邀请",
                            loginInfo.userId.toString(),
                            mOppositeUserModel.userId
                        )
                    }
                    else -> {}
                }

            })
            // Marks the kept invite message as passed (custom int 1). A gift message is then built
            // from myGiftBean, which the agree observer set, and sent both to the call via
            // "callSendGift" and to the chat.
            mViewModel.passPreGiftOrderData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        inviteSendGiftMessageInfo?.setCustomInt(1)//成功
                        val resultWithRequestBean = it.result as RefuseInviteGiftBean?
                        resultWithRequestBean?.let { result ->
                            //创建订单成功回调，再发送自定义消息
                            val giftJsonBean = CustomNoAwardGiftMessage().apply {
                                giftId = myGiftBean.id.toString()
                                giftType = myGiftBean.type.toString()
                                giftName = myGiftBean.name
                                giftAnimation = myGiftBean.animation
                                giftNumber = myGiftNumber.toString()
                                giftImage = myGiftBean.iconUrl
                                sendUserId = loginInfo.userId.toString()
                                receiveUserName = mOppositeUserModel.userName
                                receiveUserId = mOppositeUserModel.userId
                                receiveUserFaceUrl = mOppositeUserModel.userAvatar
                                giftGold = myGiftBean.goldCount.toString()
                                giftAmt = myGiftBean.amt.toString()
                                sendType = "2"
                            }
                            val json = Gson().toJson(giftJsonBean)

                            // The JSON becomes a custom IM message whose description is the gift
                            // name.
                            val messageInfo = MessageInfoUtil.buildCustomMessage(
                                json,
                                myGiftBean.name,
                                null
                            )
                            // The fourth argument is result.data turned into a Double; the
                            // direct-gift path passes result.cp instead. toInt on the other user's
                            // id throws on a non-numeric id.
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
                            // A one-to-one conversation id is the "c2c_" prefix followed by the
                            // other user's id.
                            chatInfo.id = "c2c_" + mOppositeUserModel.userId
                            MessageCustomUtils().sendCustomMessage(
                                messageInfo,
                                gson.toJson(chatJsonBean),
                                chatInfo
                            )
                            GiveGiftPlayDialog(
                                mContext, myGiftBean.animation, EmptyDialogAction
                            ).show()
                            mCommonViewModel.requestCheckBalanceGold()
                        }

                    }
                    // Not enough gold: requestGoldQueryList(1) loads the packages, and
                    // goldQueryListData then opens the recharge flow.
                    DataState.STATE_NO_BEAN -> {
                        mCommonViewModel.requestGoldQueryList(1)
                    }
                    else -> {}
                }

            })
            // If room creation fails, a tip is shown, the hidden hangup button is clicked (hangup
            // plus a delayed finish), and onBackPressed hangs up again and closes.
            mViewModel.creatRoomData.observe(this, {
                DemoLog.d("avcall", "creatRoomData:" + it.result.msg)
                if (it.result.dataState != DataState.STATE_SUCCESS) {
                    DialogUitl.showSimpleTipDialog(this, it.result.msg ?: "创建失败！")
                    mBinding?.let { it.tvHangup?.performClick() }
                    onBackPressed()
                }
            })

            //余额
            mCommonViewModel.requestCheckBalanceGold()
            mCommonViewModel.loadingLiveData.observe(this, Observer {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            })
            // Balance results update the dialogs and the balance label, and after a recharge
            // (isPay) they extend the call end time. Other states are only logged.
            mCommonViewModel.checkBalanceGoldData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as DataBean?
                        userBeanBalance = data?.data ?: "0"
                        rechargeBeanBottomDialog?.setBalance(userBeanBalance)
                        binding.tvBalance.text = "金币余额：${userBeanBalance.showMoney()}"
                        giftBottomDialog?.setBalance(userBeanBalance)
                        DemoLog.d("avtime", "3  endMinute:$endMinute  mTimeCount:${mTimeCount}")
                        if (isPay) {
                            DemoLog.d(
                                "avtime",
                                " \n 0001  userBeanBalance:${userBeanBalance.toDouble()}  otherPrice:${otherPrice.toDouble()}"
                            )
                            isPay = false
                            // The extra seconds are whole minutes the balance covers, minus one,
                            // times 60. Example: balance 50 at price 10 gives 5, so (5-1)*60 = 240
                            // seconds. A ratio of 1 or less adds nothing.
                            val add =
                                if ((userBeanBalance.toDouble() / otherPrice.toDouble()).toInt() > 1) {
                                    ((userBeanBalance.toDouble() / otherPrice.toDouble()).toInt() - 1) * 60
                                } else {
                                    0
                                }
                            DemoLog.d(
                                "avtime",
                                " \n 0002  add :${userBeanBalance.toDouble() / otherPrice.toDouble()}"
                            )
                            if (add > 0) {
                                endMinute += add
                                DemoLog.d("avtime", "332  endMinute:$endMinute  mTimeCount:${mTimeCount}")
                                // If 120 seconds or fewer are left even after the top-up,
                                // noHaveMinute is set back to true.
                                if (endMinute - mTimeCount <= 120) {
                                    noHaveMinute = true
                                }
                            }
                        }
                    }
                    else -> {
                        DemoLog.d("avtime", "333  checkBalanceGoldData:${it.dataState}")
                    }
                }
            })
            // One gift-config response fills both dialogs; a dialog not yet opened is skipped by
            // the null check.
            mCommonViewModel.giftConfData.observe(this, Observer {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    giftBottomDialog?.setGiftList(it.result?.toMutableList())
                    inviteGiftBottomDialog?.setGiftList(it.result)
                }
            })
            // A direct gift order succeeded: money info is refreshed, the result cp goes into
            // chatJsonBean, and the gift message from myGiftBean (with the order number) is sent
            // to the call and the chat. The animation plays and the balance is reloaded.
            mCommonViewModel.newGiveGiftOrderData.observe(this, { bb ->
                when (bb.dataState) {
                    DataState.STATE_SUCCESS -> {
                        bb.result?.let { result ->
                            LiveEventBus.get<Any>("Refresh_User_MoneyInfo").post(null)
                            chatJsonBean.cp = result.cp.toString()
                            val giftJsonBean = CustomNoAwardGiftMessage().apply {
                                giftId = myGiftBean.id.toString()
                                giftType = myGiftBean.type.toString()
                                giftName = myGiftBean.name
                                giftAnimation = myGiftBean.animation
                                giftNumber = myGiftNumber.toString()
                                giftImage = myGiftBean.iconUrl
                                sendUserId = loginInfo.userId.toString()
                                receiveUserName = mOppositeUserModel.userName
                                receiveUserId = mOppositeUserModel.userId
                                receiveUserFaceUrl = mOppositeUserModel.userAvatar
                                orderNo = result.orderNo
                                giftGold = myGiftBean.goldCount.toString()
                                giftAmt = myGiftBean.amt.toString()
                                sendType = "2"
                            }
                            val json = Gson().toJson(giftJsonBean)

                            val messageInfo = MessageInfoUtil.buildCustomMessage(
                                json,
                                myGiftBean.name,
                                null
                            )
                            LiveEventBus.get("callSendGift", CallSendMessageBean::class.java)
                                .post(
                                    CallSendMessageBean(
                                        messageInfo,
                                        loginInfo.userId,
                                        mOppositeUserModel.userId.toInt(),
                                        result.cp
                                    )
                                )
                            //向对方发送一个Tip自定义消息：XX向你送了一个XX礼物
                            val chatInfo = ConversationInfo()
                            chatInfo.isGroup = false
                            chatInfo.id = "c2c_" + mOppositeUserModel.userId
                            MessageCustomUtils().sendCustomMessage(
                                messageInfo,
                                gson.toJson(chatJsonBean),
                                chatInfo
                            )
                            GiveGiftPlayDialog(
                                mContext, myGiftBean.animation, EmptyDialogAction
                            ).show()
                            mCommonViewModel.requestCheckBalanceGold()
                        }
                    }
                    // Not enough gold: open the recharge flow through the package list.
                    DataState.STATE_NO_BEAN -> {
                        mCommonViewModel.requestGoldQueryList(1)
                    }
                    else -> {}
                }
            })

            // The unchecked cast to a list of packages is trusted as is; a null result shows
            // nothing.
            mCommonViewModel.goldQueryListData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as List<GoldSetMealItemBean>?
                        data?.let { result ->
                            showFirstRechargeDialog(result)
                        }
                    }
                    else -> {}
                }
            })
            // The wallet order number is stored in subPayParams, and the payment is then requested
            // with those same params.
            mCommonViewModel.walletCreateOrderData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as DataBean?
                        data?.let { result ->
                            subPayParams.merchantOrderNo = result.data
                            mCommonViewModel.requestSubPay(subPayParams)
                        }
                    }
                    else -> {}
                }
            })
            mCommonViewModel.subPayData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as SubPayBean?
                        data?.let { result ->
                            Constants.wechatPay = WechatPay.TRTCAudioCallActivity
                            val pam = subPayParams
                            when (pam.payType) {
                                1 -> {
                                    wxPay(
                                        mContext,
                                        result.partnerid,
                                        result.prepayid,
                                        result.noncestr,
                                        result.timestamp,
                                        result.sign
                                    )
                                }
                                2 -> {
                                    alipayPay(this, result.body)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            })
            // Stores the other user's CP value. openSendGiftDialog checks it against 50, and the
            // IM sends copy it into chatJsonBean.
            mCommonViewModel.getUserCPData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as CpBean?
                        data?.let { result ->
                            getCpBean.cp = result.cp
                        }
                    }
                    else -> {}
                }
            })

            // A same-sex partner by loginInfo.sex, or a user error, closes the screen with a plain
            // finish.
            mCommonViewModel.getHisPageData.observe(this, Observer {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as UserBean?
                        data?.let { result ->
                            if (result.sex == loginInfo.sex) {
                                finish()
                            }
                        }
                    }
                    DataState.STATE_USER_ERROR -> {
                        finish()
                    }
                    else -> {}
                }
            })
        }

    }

    /**
     * Room creation takes both ids as Int. A null id becomes "", which toInt rejects with
     * NumberFormatException, as it does any non-numeric id.
     */
    fun dealCreatRoomRequest() {
        mViewModel.requestCreateRoomEvent(
            (mSelfModel.userId ?: "").toInt(),
            cardCount,
            tCallType,
            (mOppositeUserModel.userId ?: "").toInt(), roomId
        )
    }


    private fun initPostTask() {
    }


    /**
     * 首充优惠弹窗
     */
    private fun showFirstRechargeDialog(data: List<GoldSetMealItemBean>) {
        // The loop keeps the last package with saleType 3 and isShowSale 1, because it does not
        // stop at the first match.
        var firstBean: GoldSetMealItemBean? = null
        for (bean in data) {
            if (bean.saleType == 3 && bean.isShowSale == 1) {
                firstBean = bean
            }
        }

        if (firstBean != null) {
            // With an offer found, choice 1 pays for it directly, with WeChat pre-selected (type
            // 1) and Alipay as type 2. Choice 2 falls back to the full list. Without an offer, the
            // full list opens at once.
            FirstRechargeDialog(mContext, firstBean, { firstDialog, i ->
                when (i) {
                    1 -> {
                        val payDialog = PayBottomDialog(
                            mContext,
                            firstBean.price.toString(),
                            arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            ),
                            { payType ->
                                // 支付方式
                                firstDialog.dismiss()
                                // The first-offer payment fills subPayParams before the order
                                // request, so walletCreateOrderData can add the merchant order
                                // number.
                                subPayParams = SubPayParams(loginInfo.userId, firstBean.price, 1, "", payType)
                                mCommonViewModel.requestWalletCreateOrder(firstBean.id, payType)
                            }
                        )
                        payDialog.show()
                    }
                    2 -> {
                        showRechargeDialog(data)
                    }
                }
            }).show()
        } else {
            showRechargeDialog(data)
        }

    }

    /**
     * 充值弹窗
     */
    private fun showRechargeDialog(data: List<GoldSetMealItemBean>) {
        // The dialog is stored so the balance observer can update it. Picking a package builds
        // subPayParams and creates the wallet order. A fresh balance request is sent before
        // showing it.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            data.toMutableList(),
            fun(goldSetMealItemBean: GoldSetMealItemBean, i: Int) {
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    goldSetMealItemBean.price,
                    1,
                    "",
                    i,
                )
                mCommonViewModel.requestWalletCreateOrder(
                    goldSetMealItemBean.id,
                    i
                )
            }, EmptyDialogAction
        )
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Second step of the matching animation: when r1's scale-in ends, r1 slides left by 20dp.
     * R1TransAnimationListener then starts r2.
     */
    private class R1AnimationListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            // Example: 20dp at density 3 is 60px, so r1 moves to x -60. fillAfter keeps it there
            // after the 400 ms move ends.
            val fromXDelta: Float =
                -SizeUtils.dp2px(binding.root.context, 20f).toFloat()
            val toXDelta = fromXDelta
            val animation =
                TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f)
            animation.duration = 400
            animation.fillAfter = true//保持动画的最后一帧
            animation.repeatCount = 0 //不重复
            animation.repeatMode = Animation.REVERSE
            animation.setAnimationListener(R1TransAnimationListener(binding, activity))
            binding.r1.startAnimation(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Runs r2's scale-in once r1 has finished sliding, keeping the three images in sequence.
     */
    private class R1TransAnimationListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            activity.r2Animation()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Same as R1AnimationListener for r2, but the slide is three times as far (60dp), so r2 ends
     * further left than r1.
     */
    private class R2AnimationListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            val fromXDelta: Float =
                -SizeUtils.dp2px(binding.root.context, 20f).toFloat() * 3
            val toXDelta = fromXDelta
            val animation =
                TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f)
            animation.duration = 400
            animation.fillAfter = true//保持动画的最后一帧
            animation.repeatCount = 0 //不重复
            animation.repeatMode = Animation.REVERSE
            animation.setAnimationListener(R2TransAnimationListener(binding, activity))
            binding.r2.startAnimation(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Runs r3's scale-in once r2 has finished sliding.
     */
    private class R2TransAnimationListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            activity.r3Animation()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Makes r1 visible and scales it from nothing to full size around its centre in 400 ms.
     * R1AnimationListener continues the chain when this ends.
     */
    fun r1Animation() {
        mBinding?.let { binding ->
            val animation = ScaleAnimation(
                0.0.toFloat(),
                1f,
                0.0.toFloat(),
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            //设置动画显示时间
            animation.duration = 400
            //不重复
            animation.repeatCount = 0
            animation.repeatMode = Animation.RESTART

            //设置缩放的动画监听
            animation.setAnimationListener(R1AnimationListener(binding, this))
            binding.r1.visibility = View.VISIBLE
            binding.r1.startAnimation(animation)
        }
    }

    /**
     * Same scale-in for r2, continued by R2AnimationListener.
     */
    fun r2Animation() {
        mBinding?.let { binding ->
            val animation = ScaleAnimation(
                0.0.toFloat(),
                1f,
                0.0.toFloat(),
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            //设置动画显示时间
            animation.duration = 400
            //不重复
            animation.repeatCount = 0
            animation.repeatMode = Animation.RESTART

            //设置缩放的动画监听
            animation.setAnimationListener(R2AnimationListener(binding, this))
            binding.r2.visibility = View.VISIBLE
            binding.r2.startAnimation(animation)
        }

    }

    /**
     * Same scale-in for r3, continued by R3AnimationListener, which starts otherAnimation.
     */
    fun r3Animation() {
        mBinding?.let { binding ->
            val animation = ScaleAnimation(
                0.0.toFloat(),
                1f,
                0.0.toFloat(),
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            //设置动画显示时间
            animation.duration = 400
            //不重复
            animation.repeatCount = 0
            animation.repeatMode = Animation.RESTART

            //设置缩放的动画监听
            animation.setAnimationListener(R3AnimationListener(binding, this))
            binding.r3.visibility = View.VISIBLE
            binding.r3.startAnimation(animation)
        }

    }

    /**
     * Last step of the matching intro: the other head scales in, then the two heads move apart
     * (mine 100dp left, theirs 50dp up) while the matching mark scales in.
     * OtherAnimationEndListener on the upward move clears everything.
     */
    fun otherAnimation() {
        mBinding?.apply {
            val animation = ScaleAnimation(
                0.0.toFloat(),
                1f,
                0.0.toFloat(),
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            //设置动画显示时间
            animation.duration = 400
            //不重复
            animation.repeatCount = 0
            animation.repeatMode = Animation.RESTART
            //设置缩放的动画监听
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // All three animations last 400 ms, so the end listener on animation2 fires about
                // when the other two finish.
                override fun onAnimationEnd(animation: Animation) {
                    val animation1: Animation =
                        TranslateAnimation(
                            Animation.ABSOLUTE,
                            0F,
                            Animation.ABSOLUTE,
                            -SizeUtils.dp2px(mContext, 100f).toFloat(),
                            Animation.ABSOLUTE,
                            0F,
                            Animation.ABSOLUTE,
                            0F
                        )
                    animation1.duration = 400
                    animation1.fillAfter = true//保持动画的最后一帧
                    animation1.repeatCount = 0 //不重复
                    animation1.repeatMode = Animation.RESTART
                    var animation2: Animation =
                        TranslateAnimation(
                            Animation.ABSOLUTE,
                            0F,
                            Animation.ABSOLUTE,
                            0F,
                            Animation.ABSOLUTE,
                            0F,
                            Animation.ABSOLUTE,
                            -SizeUtils.dp2px(mContext, 50f).toFloat()
                        )
                    animation2.duration = 400
                    animation2.fillAfter = true//保持动画的最后一帧
                    animation2.repeatCount = 0 //不重复
                    animation2.repeatMode = Animation.RESTART
                    val animation3 = ScaleAnimation(
                        0.0.toFloat(),
                        1f,
                        0.0.toFloat(),
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animation3.duration = 400
                    //不重复
                    animation3.repeatCount = 0
                    animation3.repeatMode = Animation.RESTART
                    animation2.setAnimationListener(
                        OtherAnimationEndListener(
                            this@apply,
                            this@TRTCAudioCallActivity
                        )
                    )
                    ivOtherHead.startAnimation(animation2);
                    ivMyHead.startAnimation(animation1);
                    ivMatching.startAnimation(animation3)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            ivOtherHead.visibility = View.VISIBLE
            ivOtherHead.startAnimation(animation)
        }

    }

    /**
     * Sends a fixed UTF-8 byte payload as custom command 5 through the TRTC cloud, with the
     * reliable and ordered flags set. An encoding error is only logged.
     */
    private fun sendCustomeAVMsg() {
        try {

            val data = "Hello Word".toByteArray(charset("UTF-8"))
            DemoLog.d("avcall", "1 sendCustomeAVMsg cmdID:5, data:${data}")
            mITRTCAVCall?.trtcCloud?.sendCustomCmdMsg(
                5,
                data,
                true,
                true
            )
            Log.d("avcall", "2 sendCustomeAVMsg cmdID:5, data:${data}")
        } catch (e: UnsupportedEncodingException) {
            Log.d("avcall", "sendCustomeAVMsg   Exception    e:${e}")
            e.printStackTrace()
        }
    }

    /**
     * Hides the three images and the other head, then clears every animation. This releases the
     * fillAfter end positions so the views no longer hold their moved state.
     */
    private class OtherAnimationEndListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            binding.apply {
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
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * When r3 has scaled in, starts otherAnimation, the final step of the chain.
     */
    private class R3AnimationListener(
        val binding: ActivityTrtcAudioBinding,
        val activity: TRTCAudioCallActivity
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            activity.otherAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Called after a payment made from this screen. It clears the low-minute flag, sets isPay so
     * the next balance result extends endMinute, and reports the purchase with the call partner
     * and the subPayParams fields.
     */
    private fun paySuccess() {
        noHaveMinute = false
        isPay = true
        mCommonViewModel.requestCheckBalanceGold()
        val pam = subPayParams
        val data = JSONObject()
        data.put("callType", "Audio")
        data.put("userID", myInfo.userId)
        data.put("userName", myInfo.nickName)
        data.put("lvMember", myInfo.lvMember)
        data.put("CallUserName", mOppositeUserModel.userName)
        data.put("CallUserID", mOppositeUserModel.userId)
        data.put("Amt", subPayParams.amt)
        data.put("BuyType", subPayParams.buyType)
        data.put("MerchantOrderNo", subPayParams.merchantOrderNo)
        // 1:微信 2:支付宝
        data.put("PayType", pam.payType)
        StatisticsUtil.uploadCLickCounts("通话充值", data)
        StatisticsUtil.uploadCLickDetail(data)
    }

    /**
     * Returning from the background undoes the binding made by startVideoService, so the floating
     * service no longer holds this activity's connection.
     */
    override fun onRestart() {
        super.onRestart()
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
    }

    /**
     * Request code 10 restarts the floating service once overlay permission is granted (always
     * below API 23).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    startVideoService()
                }
            } else {
                startVideoService()
            }
        }
    }

    /**
     * Sends the task to the background and binds the floating audio window service, creating it if
     * needed. A failed bind leaves mServiceBound false.
     */
    private fun startVideoService() {
        moveTaskToBack(true)
        val intent = Intent(this, FloatAudioWindowService::class.java)
        mServiceBound = bindService(
            intent,
            mVideoCallServiceConnection,
            BIND_AUTO_CREATE
        )
    }

    /**
     * The connection only logs; the bound service's binder is not used.
     */
    private val mVideoCallServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DemoLog.i("--avcall", "onServiceConnected：$this")
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }


    /**
     * Click handler for the call buttons, matched by view identity against the binding.
     */
    override fun click(v: View) {
        mBinding?.let { binding ->
            when (v) {
                // Hangs up now and closes 500 ms later on the main looper; isDestroyed skips the
                // close if the screen is already gone.
                binding.tvHangup -> {
                    mITRTCAVCall?.hangup()
                    Handler().postDelayed({
                        if (!isDestroyed) {
                            finishActivity()
                        }
                    }, 500L)
                }
                // A toast for each new state: open_silent while muted, close_silent after
                // unmuting.
                binding.tvMic -> {
                    isMuteMic = !isMuteMic
                    mITRTCAVCall?.setMicMute(isMuteMic)
                    binding.tvMic.setCompoundDrawables(
                        null,
                        (if (isMuteMic) micClose else micOpen),
                        null,
                        null,
                    )
                    showToast(getString(if (isMuteMic) R.string.open_silent else R.string.close_silent))
                }
                binding.tvSpeaker -> {
                    isSpeaker = !isSpeaker
                    mITRTCAVCall?.setHandsFree(isSpeaker)
                    binding.tvSpeaker.setCompoundDrawables(
                        null,
                        (if (isSpeaker) speakerOpen else speakerClose),
                        null,
                        null,
                    )
                    showToast(getString(if (isSpeaker) R.string.use_speakers else R.string.use_handset))
                }
                // Both recharge buttons load package type 1; goldQueryListData then opens the
                // first-offer or full recharge dialog.
                binding.tvRecharge,
                binding.tvRecharge1,
                ->
                    mCommonViewModel.requestGoldQueryList(1)
                // Asks for confirmation first. Choice 2 stops vibration, hangs up, posts the room
                // id on "Women_hangup_room" when myInfo.sex is 2, and closes after 500 ms.
                binding.ivHangup -> {
                    PublicDialog(mContext) { i: Int ->
                        if (i == 2) {
                            ShockUtil.VibrateCancle()
                            mITRTCAVCall?.hangup()
                            if (myInfo.sex == 2) {
                                LiveEventBus.get<Any>("Women_hangup_room").post(roomId)
                            }
                            Handler().postDelayed({
                                if (!isDestroyed) {
                                    finishActivity()
                                }
                            }, 500L)
                        }
                    }.setTitle("提示")
                        .setContent(
                            "您是否结束当前通话"
                        ).show()
                }
                binding.tvGift -> {
                    openSendGiftDialog()
                }
            }
        }
    }

    /**
     * Posts a tip of type "1" through the IM REST send with the given sender and receiver, so
     * callers choose whose chat shows it. The random value ranges from 0 to 99999998.
     */
    private fun sendChatTip(chatTip: String, fromAccount: String, toAccount: String) {
        //向对方发送一个Tip自定义消息
        val chatTipJsonBean = CustomChatTipMessage().apply {
            this.chatTip = chatTip
            type = "1"
        }
        chatJsonBean.cp = getCpBean.cp.toString()
        // The request is queued only when WebClient returns an instance and sendmsg returns a
        // call; otherwise nothing is sent and no error is reported.
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                fromAccount,
                toAccount,
                gson.toJson(chatJsonBean),
                arrayListOf(MsgBody(MsgContent(gson.toJson(chatTipJsonBean), "", "", ""), "TIMCustomElem")),
                Random().nextInt(99999999),
                2
            )
        )?.enqueue(
            SendChatTipCallback()
        )
    }

    /**
     * Sends the invite-gift request from this user to the other user. It carries the gift details
     * and the server order number, which later refuse or pass requests send back.
     */
    private fun sendInviteGift(giftBean: GiftBean, giftNumber: Int, orderNo: String) {
        //向对方发送邀请送礼自定义消息
        val giftInviteJsonBean = CustomInviteGiftMessage().apply {
            this.giftId = giftBean.id
            this.giftType = giftBean.type.toString()
            this.giftName = giftBean.name
            this.giftAnimation = giftBean.animation
            this.giftImage = giftBean.iconUrl
            this.giftNumber = giftNumber
            this.giftGold = giftBean.goldCount.toString()
            this.giftAmt = giftBean.amt.toString()
            this.sendUserId = loginInfo.userId.toString()
            this.orderNo = orderNo
        }
        chatJsonBean.cp = getCpBean.cp.toString()
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                loginInfo.userId.toString(),
                mOppositeUserModel.userId,
                gson.toJson(chatJsonBean),
                arrayListOf(MsgBody(MsgContent(gson.toJson(giftInviteJsonBean), "", "", ""), "TIMCustomElem")),
                Random().nextInt(99999999),
                2
            )
        )?.enqueue(
            SendInviteGiftCallback()
        )
    }

    /**
     * Sends a type "5" tip naming the requested gift. Sender and receiver are swapped compared
     * with sendInviteGift, so the tip appears in this user's own chat.
     */
    private fun sendInviteGiftTip(giftBean: GiftBean, giftNumber: Int) {
        //发送邀请送礼提示
        val chatTipJsonBean = CustomChatTipMessage().apply {
            this.chatTip = ""
            type = "5"
            this.giftName = giftBean.name
            this.giftNumber = giftNumber
        }
        chatJsonBean.cp = getCpBean.cp.toString()
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                mOppositeUserModel.userId,
                loginInfo.userId.toString(),
                gson.toJson(chatJsonBean),
                arrayListOf(MsgBody(MsgContent(gson.toJson(chatTipJsonBean), "", "", ""), "TIMCustomElem")),
                Random().nextInt(99999999),
                2
            )
        )?.enqueue(
            ChatActivitySendInviteGiftTipCallback()
        )
    }

    /**
     * Opens the gift panel. Its callbacks load gift lists, place a direct gift order (last flag
     * 0), open recharge, open the invite panel, or show the VIP tip. Each call creates a new
     * dialog and replaces the stored one.
     */
    private fun openSendGiftDialog() {
        //礼物
        giftBottomDialog = GiftBottomEqualDialog(
            mContext,
            userBeanBalance,
            false,
            fun(giftType: Int) {
                mCommonViewModel.requestGetGiftConf(giftType)
            },
            fun(giftBean: GiftBean, giftNumber: Int) {
                // Stores the chosen gift before ordering, so newGiveGiftOrderData builds the
                // message from it. The gold total is goldCount times count, e.g. 10 × 3 = 30.
                myGiftBean = giftBean
                myGiftNumber = giftNumber
                mCommonViewModel.requestCreateGiftOrder(
                    mOppositeUserModel.userId.toInt(),
                    giftNumber,
                    (giftBean.goldCount * giftNumber),
                    4,
                    giftBean.id,
                    0
                )
            }, {
                mCommonViewModel.requestGoldQueryList(1)
            }, EmptyDialogAction
            , {
                // Invite gifts need cp of at least 50. Below that, the refusal text is shown, also
                // sent as a tip into this user's chat, and the panel closes.
                if (getCpBean.cp < 50) {
                    showToast("亲密度不足50℃无法使用邀请送礼功能")
                    sendChatTip(
                        "亲密度不足50℃无法使用邀请送礼功能",
                        mOppositeUserModel.userId,
                        loginInfo.userId.toString(),
                    )
                    giftBottomDialog?.dismiss()
                } else {
                    // Invite orders use flag 1 and leave myGiftBean unchanged; the invite message
                    // itself is sent from createPreGiveGiftOrderData.
                    inviteGiftBottomDialog = InviteGiftBottomDialog(
                        mContext, { giftType ->
                            mCommonViewModel.requestGetGiftConf(giftType)
                        }, { giftBean, giftNumber ->
                            //邀请礼物赠送数量
                            mCommonViewModel.requestCreateGiftOrder(
                                mOppositeUserModel.userId.toInt(),
                                giftNumber,
                                (giftBean.goldCount * giftNumber),
                                4,
                                giftBean.id,
                                1
                            )
                        }
                    )
                    inviteGiftBottomDialog?.show()
                }
            },
            {
                VipGiftTipDialog(mContext, VipPrivilegeAction).show()
            }
        )
        giftBottomDialog?.show()
    }


    /**
     * Switches from the ringing layer to the in-call layer. It stops the ringback, reads the room
     * id and requests the room time, sets who sends and who receives CP, asks for the CP value,
     * and starts the timer. Calling it again only redoes the view work, because showTimeCount
     * refuses a second start.
     */
    private fun showCallingView() {
        mBinding?.let { binding ->
            binding.tvBalance.visibility = View.VISIBLE
            binding.tvRecharge1.visibility = View.VISIBLE
            binding.ivHead.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.tvTitle.text = ""
            binding.toolbar.setNavigationOnClickListener {
                // In a call, the navigation button moves the call to a floating window, first
                // sending the user to the overlay permission screen if needed.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(applicationContext)) {
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + packageName)
                            )
                        )
                    } else {
                        startVideoService()
                    }
                } else {
                    startVideoService()
                }
            }
            binding.ivRight.visibility = View.GONE
            mediaPlayer?.let {
                it.stop()
                it.release()
            }
            mediaPlayer = null
            binding.clCall.visibility = View.GONE
            binding.clAudio.visibility = View.VISIBLE
            roomId = mITRTCAVCall?.roomId ?: 0
            DemoLog.d("avcall", "showCallingView---- roomId: $roomId")
            mViewModel.requestGetCallRoomTime(roomId.toString())
            // The accepting side (mCallType 1) is the CP receiver and the other user the sender;
            // the calling side is the reverse.
            if (mCallType == 1) {
                getCpBean.receiverUserID = mSelfModel.userId
                getCpBean.senderUserID = mOppositeUserModel.userId
            } else {
                getCpBean.receiverUserID = mOppositeUserModel.userId
                getCpBean.senderUserID = mSelfModel.userId
            }
            mCommonViewModel.requestGetUserCP(mOppositeUserModel.userId.toInt())

            showTimeCount()
        }
    }

    /**
     * 开始计时
     */
    private fun showTimeCount() {
        // The runnable reposts itself, so a second start while one is running would double the
        // tick rate; this guard stops that.
        if (mTimeRunnable != null) {
            return  //防止runnable和handler 重复添加
        }
        mTimeCount = 0
        mBinding?.tvTime?.text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {
            mTimeRunnable = Runnable {
                // Example: at tick 60 mTimeCount becomes 60 and consumeTime rises by 1; at tick
                // 120 it rises by 1 again.
                mTimeCount++
                if (mTimeCount % 60 == 0) {
                    consumeTime++
                }
                // Only when mCallType is 2, a deduction is requested at seconds 1, 61, 121 and so
                // on, that is, at the start of each started minute.
                if (mCallType == 2 && mTimeCount % 60 == 1) {
                    callCount++
                    val fromUserId =
                        if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()

                    val toUserId =
                        if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                    mViewModel.requestDeduckFee(
                        roomId,
                        fromUserId,
                        toUserId,
                        callCount, tCallType
                    )
                }

                // The fee check runs at second 5 of each minute when mCallType is 2 and at second
                // 7 otherwise, for example at 5, 65, 125.
                val checkShowTime =
                    if (mCallType == 2) {
                        5
                    } else {
                        7
                    }
                if (mTimeCount % 60 == checkShowTime) {
                    callCount++
                    val fromUserId =
                        if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()

                    val toUserId =
                        if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                    mViewModel.requestCheckDeduckFee(
                        roomId,
                        fromUserId,
                        toUserId,
                        callCount, 1
                    )
                }
                // The runnable runs on the timer thread, so view changes are launched on the main
                // dispatcher.
                mBinding?.let {
                    GlobalScope.launch(Dispatchers.Main) { // 在主线程更新计时显示
                        when (tCallType) {
                            TRTCAVCallImpl.TWOCALL,
                            TRTCAVCallImpl.CRITICALCALL,
                            ->
                                if (mCallType == 1) {
                                    //免费对聊10分钟
                                    if (mTimeCount / 60 <= 11) {
                                        // Shows a 600-second countdown until mTimeCount / 60
                                        // passes 11. Example: at 30 s the remainder is 570, shown
                                        // as "09" and "30". The digits stay only while more than
                                        // 500 seconds remain, that is, for the first 99 seconds,
                                        // and are hidden after that.
                                        mBinding?.llTime?.visibility = View.VISIBLE
                                        it.tvTime.visibility = View.GONE
                                        val shTime = 600 - mTimeCount
                                        it.tvChatTip.visibility = View.VISIBLE
                                        if (shTime > 500) {
                                            it.tvTimeHou.text =
                                                if (shTime / 60 < 10) {
                                                    "0${shTime / 60}"
                                                } else {
                                                    "${shTime / 60}"
                                                }
                                            it.tvTimeFen.text =
                                                if (shTime % 60 < 10) {
                                                    "0${shTime % 60}"
                                                } else {
                                                    "${shTime % 60}"
                                                }
                                        } else {
                                            it.tvChatTip.visibility = View.GONE
                                            it.tvTimeHou.visibility = View.GONE
                                            it.tvTimeMao.visibility = View.GONE
                                            it.tvTimeFen.visibility = View.GONE
                                        }
                                    } else {
                                        // From second 720 the countdown bar is hidden and the
                                        // plain time view is shown instead.
                                        mBinding?.llTime?.visibility = View.GONE
                                        it.tvTime.visibility = View.VISIBLE
                                    }
                                } else {
                                    //主叫-热聊15分钟
                                    if (mTimeCount / 60 <= 16) {
                                        mBinding?.llTime?.visibility = View.VISIBLE
                                        it.tvTime.visibility = View.GONE
                                        // The calling side counts down from 900 seconds up to
                                        // minute 16. Example: at 100 s the remainder is 800, shown
                                        // as "13" and "20". The digits disappear once the
                                        // remainder drops to 500, at second 400.
                                        val shTime = 900 - mTimeCount
                                        it.tvChatTip.visibility = View.VISIBLE
                                        if (shTime > 500) {
                                            it.tvTimeHou.text =
                                                if (shTime / 60 < 10) {
                                                    "0${shTime / 60}"
                                                } else {
                                                    "${shTime / 60}"
                                                }
                                            it.tvTimeFen.text =
                                                if (shTime % 60 < 10) {
                                                    "0${shTime % 60}"
                                                } else {
                                                    "${shTime % 60}"
                                                }
                                        } else {
                                            it.tvChatTip.visibility = View.GONE
                                            it.tvTimeHou.visibility = View.GONE
                                            it.tvTimeMao.visibility = View.GONE
                                            it.tvTimeFen.visibility = View.GONE
                                        }
                                    } else {
                                        mBinding?.llTime?.visibility = View.GONE
                                        it.tvTime.visibility = View.VISIBLE
                                    }
                                }
                            // Single calls get no clock update from the timer.
                            TRTCAVCallImpl.SINGLECALL,
                            -> {
                            }
                            TRTCAVCallImpl.RANDOMCALL,
                            TRTCAVCallImpl.QUICKCALL,
                            -> {
                                // Random and quick calls show elapsed time, e.g. 125 seconds as
                                // "02:05".
                                it.tvTime.text = getShowTime(mTimeCount)
                            }
                        }
                    }
                }
                // Schedules the next tick one second later on the timer thread, which keeps the
                // loop going until stopTimeCount removes it.
                mTimeHandler!!.postDelayed(
                    mTimeRunnable!!, 1000
                )
            }
        }
        // First tick one second after start, so the clock shows 00:00 for the first second.
        mTimeRunnable?.let {
            mTimeHandler?.postDelayed(it, 1000)
        }
    }

    /**
     * 结束计时
     */
    private fun stopTimeCount() {
        // Removing the callbacks and nulling the runnable lets a later showTimeCount start again.
        mTimeRunnable?.let {
            mTimeHandler?.removeCallbacks(it)
        }
        mTimeRunnable = null
    }

    fun getShowTime(time: Int): String {
        // Minutes and seconds padded to two digits; minutes are not wrapped, so 3700 seconds gives
        // "61:40".
        return String.format("%02d:%02d", time / 60, time % 60)
    }

    /**
     * 退出当前activity
     */
    fun finishActivity() {
        // Marks the shared call as waiting for this screen to finish before closing. initData of a
        // later incoming-call screen checks this mark and closes itself at once.
        val audioCall = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
        audioCall.setWaitingLastActivityFinished(true)
        finish()
    }


    private fun dealOnUserEnterRoom(userId: String) {
        // May run on a non-UI thread from the call listener, so the view switch and the profile
        // lookup are posted to the UI thread.
        isRemoteUserEnterRoom = 1//对方已进入房间
        DemoLog.d("--avcall", "33 isRemoteUserEnterRoom: ${isRemoteUserEnterRoom}")
        runOnUiThread {
            showCallingView()
            ProfileManager.getInstance()
                .getUserInfoByUserId(userId, object : ProfileManager.GetUserInfoCallback {
                    // The entered user's name and head replace the placeholders.
                    override fun onSuccess(model: UserModel) {
                        // The profile can arrive after the screen is gone; the isDestroyed check
                        // then skips the view updates.
                        if (isDestroyed) return
                        mBinding?.let { binding ->
                            binding.tvName.text = model.userName
                            loadImage(mContext, binding.ivHead, model.userAvatar, R.drawable.ic_head_default)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {}
                })
        }
    }


    /**
     * Back always hangs up before the default back handling.
     */
    override fun onBackPressed() {
        mITRTCAVCall?.hangup()
        super.onBackPressed()
    }

    /**
     * Every close path ends here. It runs cleanup after super.finish: ringback released, current
     * partner cleared, listener removed, timer stopped and thread quit, balance refresh and room
     * exit posted. Each call posts both events again.
     */
    override fun finish() {
        super.finish()
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
        Constants.currentAVCallUserID = ""
        try {
            mITRTCAVCall?.removeListener(mTRTCAudioCallListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopTimeCount()
        mTimeHandlerThread?.quit()
        LiveEventBus.get<Any>("refreshBalance")
            .post(null)
        LiveEventBus.get<Any>("exitIMRoom").post(roomId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Room types 1 and 2 reset the quick dating winner id to 0 when the screen is destroyed.
        when (tCallType) {
            1,
            2,
            ->
                NetWorkConstants.quickDating_WINNER_Id = 0
        }
        // Unbinds the floating service if the screen is destroyed while still bound, then stops
        // the home-key watcher.
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        mHomeWatcher?.stopWatch()
    }
}
