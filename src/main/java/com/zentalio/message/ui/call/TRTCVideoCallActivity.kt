package com.zentalio.message.ui.call

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.HomeWatcher
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.zentalio.message.viewModel.MessageViewModel
import com.tencent.liteav.demo.beauty.view.AVCallBeautyPanelDialog
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>(){
    //通话类型
    var tCallType = 4

    //发送消息  提示
    private var inviteSendGiftMessageInfo: MessageInfo? = null

    //我的礼物
    private var myGiftBean: GiftBean? = null
    /**
     * Paired with myGiftBean as the count of that gift.
     */
    private var myGiftNumber: Int = 0

    //邀请人的礼物
    internal var inviteGiftBean: GiftBean? = null
    /**
     * Paired with inviteGiftBean as the count of that gift.
     */
    internal var inviteGiftNumber: Int = 0

    // 用来根据 userId 保存 userModel 的映射
    internal val mCallUserModelMap = mutableMapOf<String, UserModel>()

    private var myVideoView: TXCloudVideoView? = null
    private var mLayoutBeautyPanel: AVCallBeautyPanelDialog? = null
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

    internal var mCallType: Int = 0

    //房间id
    internal var roomId = 0

    //余额
    private var userBeanBalance = "0.0"
    /**
     * This card count sits next to the balance and is kept as an Int.
     */
    internal var cardCount = 0

    /**
     * The timer thread, handler and runnable form one set. They are created and torn down together
     * for the call timing.
     */
    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeHandler: Handler? = null
    private var mTimeRunnable: Runnable? = null


    /**
     * This is a minute count, kept as an Int, used alongside mTimeCount (the call duration) and
     * consumeTime (the billing time).
     */
    internal var endMinute = 0

    //通话时长
    internal var mTimeCount: Int = 0
    //扣费时间
    private var consumeTime = 0

    //对面的单价
    private var otherPrice = "0.0"

    /**
     * This counter is kept as an Int.
     */
    internal var callCount = 0

    //发送给对方的礼物
    internal var giftBottomDialog: GiftBottomEqualDialog? = null

    //邀请的礼物
    private var inviteGiftBottomDialog: InviteGiftBottomDialog? = null

    //充值弹窗
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * The parameter set used for payment requests. It stays null until assigned.
     */
    internal var subPayParams: SubPayParams? = null

    //是否是第一次发送心跳
    private var isFirstCallHeart = true

    private var mHomeWatcher: HomeWatcher? = null

    /**
     * Binding only triggers onBindManagerToService. A disconnect is not handled, so mServiceBound
     * is not reset by it.
     */
    private val mVideoCallServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DemoLog.i("--xxlfc", "onServiceConnected：$this")
            onBindManagerToService()
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    //感情数据
    private val getCpBean = GetCpBean("", "", 0.0)

    private val mViewModel by viewModel<MessageViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    private var gson = Gson()
    private var chatJsonBean = ChatJsonBean()

    /**
     * Kept as an Int rather than a Boolean, so it can hold more than two states.
     */
    private var isRemoteUserEnterRoom = 0
    /**
     * These must be initialised before any listener callback fires. The callbacks read them
     * without checks.
     */
    lateinit var mITRTCAVCall: ITRTCAVCall
    lateinit var mSelfModel: UserModel
    lateinit var mOppositeUserModel: UserModel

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


    private val mTRTCAVCallListener = object : TRTCAVCallListener {
        //出错
        override fun onError(code: Int, msg: String) {
            // The toast shows the error code and message. The activity then closes, because after
            // an SDK error the call is not continued.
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
            // The map and the layout manager are changed on the UI thread. The same key is removed
            // from both, so a view is never left without its model.
            runOnUiThread {
                // The containsKey guard makes a repeated or unknown userId a no-op. No second
                // toast appears and there is no lookup of an absent model.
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
            // Unlike onReject and onNoResp, this is not posted to runOnUiThread, so it runs on
            // whatever thread delivers the callback.
            if (mCallUserModelMap.containsKey(userId)) {
                mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                val model = mCallUserModelMap[userId]
                mCallUserModelMap.remove(userId)
                model?.let { ToastUtil.show(it.userName + getString(R.string.line_busy)) }
            }
        }

        //取消通话
        override fun onCallingCancel() {
            // This reads lateinit mOppositeUserModel, which must be assigned before a cancel or
            // timeout arrives, or it throws.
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
            DemoLog.d("--xxlfc", "onCallEnd:   roomId ${mITRTCAVCall.getRoomId()}")
            finishActivity()
        }

        //自己退出房间成功
        override fun onExitRoom() {
            DemoLog.d("--xxlfc", "onExitRoom:   roomId ${mITRTCAVCall.getRoomId()}")
            // hangup is called even though the room has already been exited. Only after that is
            // the screen closed.
            mITRTCAVCall.hangup()
            finishActivity()
        }

        //房间中有用户加入
        override fun onUserEnter(userId: String) {
            DemoLog.d("--xxlfc", "onUserEnter:   userId $userId")
            dealOnUserEnter(userId, "2.2---onUserEnter")
        }

        //房间中有用户离开
        override fun onUserLeave(userId: String) {
            DemoLog.d("--xxlfc", "onUserLeave:   userId $userId")
            // Any remote user leaving ends the whole call. The view is recycled first, then
            // hangup, then the activity finishes.
            runOnUiThread {
                mBinding?.tRTCVideoLayoutManager?.recyclerCloudViewView(userId)
                mITRTCAVCall.hangup()
                finishActivity()
            }
        }

        //有用户说话
        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {}


        //收到自定义消息
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            // Only cmdID 5 acts, and only when the local user's sex is 2 and tCallType is 4; any
            // other custom message is ignored. The payload is never read.
            if (cmdID == 5 && myInfo.sex == 2 && tCallType == 4) {
                restartCamera()
            }
        }

        //远端用户是否存在可播放的主路画面（一般用于摄像头）
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            DemoLog.d("--xxlfc", "onUserVideoAvailable-- userId $userId  isVideoAvailable: $isVideoAvailable")
            // An existing layout is reused. The remote view is bound or unbound to match
            // availability, so it never renders into a stale view.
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
                // There is no layout for this user yet. One is created only while the manager
                // holds fewer than two views, only for the opposite user, and only when video is
                // available; an unavailable stream with no layout does nothing.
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
            // When the remote video stops in a tCallType 4 call and the local user's sex is 1, a
            // custom message is sent. This pairs with onRecvCustomCmdMsg on the other side, which
            // restarts the camera there.
            if (tCallType == 4 && myInfo.sex == 1 && !isVideoAvailable) {
                sendCustomeAVMsg()
            }
        }

        //远端用户是否存在可播放的音频
        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
        }

        // The network quality list is only logged. A null list logs as null and is not an error.
        override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
            Log.d("qcall", "trtcvideocall_onUserNetworkQualityChanged  networkQualityList:${networkQualityList?.map { "${it.userId}  ${it.quality.name}" }}")
        }

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
        }

        override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {

        }
    }

}
