package com.zentalio.message.ui.call

import android.app.NotificationManager
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.BlurTransformation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.liteav.ui.videolayout.TRTCVideoLayout
import com.tencent.rtmp.ui.TXCloudVideoView

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {

    private var isCloseCamera = false          //是否关闭摄像头

    //音视频通话
    internal lateinit var mITRTCAVCall: ITRTCAVCall
    internal var mCallType: Int = 0            //接听(1)或者拨打(2)
    private var isFrontCamera = true           //是否使用前置摄像头
    internal lateinit var mSelfModel: UserModel                       //自己的模型
    internal lateinit var mOppositeUserModel: UserModel               //正在进行音视频的用户模型
    val mCallUserModelMap: MutableMap<String, UserModel> = LinkedHashMap()  //正在进行音视频的用户组
    private var isRemoteUserEnterRoom = 0      //对方是否进入房间

    private var mTimeHandler: Handler? = null            //线程定时器，用于定时操作UI更新
    private var mTimeHandlerThread: HandlerThread? = null//线程定时器，用于定时操作UI更新

    internal var roomId = 0
    internal var cardCount = 0

    //摄像头
    private lateinit var myVideoView: TXCloudVideoView  // 自己的画面层

    private lateinit var cameraOpen: Drawable
    private lateinit var cameraClose: Drawable
    private lateinit var bottomCameraOpen: Drawable
    private lateinit var bottomCameraClose: Drawable
    private var tCallType = 4

    private var mediaPlayer: MediaPlayer? = null
    private var otherPrice = "0.0"

    private val mTRTCAVCallListener = object : TRTCAVCallListener() {
        //-----------------------------------------------------------------------//
        // 收到通话请求(作为被叫端的回调)
        // 当远程用户使用 TRTCAVCallImpl.call接口向您发起会话时，触发此回调
        //-----------------------------------------------------------------------//
        override fun onInvited(sponsor: String, userIds: Array<String>, isFromGroup: Boolean, callType: Int) {

            DemoLog.d("--xxlfc", "   1  sponsor $sponsor isFromGroup:$isFromGroup")
            DemoLog.d("--xxlfc", "   2 callType $callType")
        }


        //-----------------------------------------------------------------------//
        // 通话被接受(作为主叫端的回调)
        // 当被叫端用户调用 TRTCAVCallImpl.accept 接口接收您的请求时，将会触发此回调
        //-----------------------------------------------------------------------//
        override fun onUserAccept(user: String) {
            // Recording acceptance here makes later reject, no-answer and busy callbacks leave the
            // screen open.
            isRemoteUserEnterRoom = ENTER_ROOM_TYPE_ACCEPT
            // The calling view is switched here only when this side is the called one.
            if (mCallType == TUI_CALL_USER_TYPE_CALLED) {
                showCallingView()
            }

        }

        //-----------------------------------------------------------------------//
        // 通话被拒绝(作为主叫端的回调)
        // 当被叫端用户调用 TRTCAVCallImpl.reject 接口拒绝您的请求时，将会触发此回调
        //-----------------------------------------------------------------------//
        override fun onUserReject(user: String) {
            DemoLog.d("--xxlfc", "   2 onUserReject ")
            // Rejection, no answer and busy only close the screen while the remote side has not
            // yet accepted or entered, judged by isRemoteUserEnterRoom still equal to
            // ENTER_ROOM_TYPE_ERROR.
            if (isRemoteUserEnterRoom == ENTER_ROOM_TYPE_ERROR) {
                finishActivity()
            }
        }

        //仅支持单聊，主播无应答时的回调
        override fun onNoResp(user: String) {
            DemoLog.d("--xxlfc", "   2 onNoResp ")
            if (isRemoteUserEnterRoom == ENTER_ROOM_TYPE_ERROR) {
                finishActivity()
            }
        }

        //忙线通知
        override fun onLineBusy(user: String) {
            if (isRemoteUserEnterRoom == ENTER_ROOM_TYPE_ERROR) {
                finishActivity()
            }
            DemoLog.d("--xxlfc", "   2 onLineBusy ")
        }

        //关闭摄像头
        override fun onCALLCameraClose() {
            DemoLog.d("--xxlfc", ">>>>>>>>>>>>>>>>>>  关闭摄像头 onCALLCameraClose ")
            // Camera close and open requests from the call are applied to the local camera only
            // when the logged-in user's sex is 1; otherwise open restarts the camera and close
            // only logs.
            if (loginInfo.sex == 1) {
                mITRTCAVCall.closeCamera()
            } else {
                DemoLog.d("--xxlfc", ">>>>>>>>>>>>>>>>>>  onCALLCameraRestart ")
            }
        }

        //开启摄像头
        override fun onCALLCameraOpen() {
            DemoLog.d("--xxlfc", ">>>>>>>>>>>>>>>>>>  开启摄像头 onCALLCameraOpen ")
            if (loginInfo.sex == 1) {

                myVideoView.visibility = View.VISIBLE
                mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                // The beauty data manager is created again each time the camera opens, before
                // beauty is enabled.
                MhDataManager.getInstance().create(mContext)
                //开启美颜
                TormeRiaManager.get().enableBeauty(true)
            } else {
                restartCamera()
                DemoLog.d("--xxlfc", ">>>>>>>>>>>>>>>>>>  onCALLCameraOpen ")
            }
        }

        override fun onLog(log: String?) {
            DemoLog.d("--xxlfc", "   3 >>>>>>>>>>>>>>>>>> Log： $log ")
        }

        override fun onError(user: String, code: Int, message: String) {
            DemoLog.d("--xxlfc", "   2 >>>>>>>>>>>>>>>>>> Error code: $code user:$user message:$message")
        }

        override fun onUserEnter(user: String) {
            isRemoteUserEnterRoom = ENTER_ROOM_TYPE_ENTERED

            DemoLog.d("--xxlfc", "   2 onUserEnter user：$user isRemoteUserEnterRoom:$isRemoteUserEnterRoom")
            // The avatar shown comes from mOppositeUserModel, not from the user id passed to the
            // callback.
            mOppositeUserModel.userAvatar?.let { showRemoteUserAvatar(it) }
        }

        override fun onUserExit(user: String) {
            DemoLog.d("--xxlfc", "   2 onUserExit user：$user ")
            // Any remote exit ends this screen, whatever state the call is in.
            finishActivity()
        }

        override fun onUserLeave(user: String) {
            DemoLog.d("--xxlfc", "   2 onUserLeave user：$user")
        }

        override fun onUserVideoAvailable(user: String, available: Boolean) {

        }

        override fun onUserVoiceVolume(participantVolumeInfos: ArrayList<ParticipantVolumeInfo>, i: Int) {
            //更新语音的音量
            for (info in participantVolumeInfos) {
                // The volume goes only to a view found for that user id; users without a view in
                // the layout are skipped.
                val videoLayout = mBinding?.tRTCVideoLayoutManager?.findCloudView(info.userId)
                videoLayout?.updateAudioVolume(info.volume)
            }
        }

        override fun onSwitchRole(code: Int, message: String) {
            DemoLog.d("--xxlfc", "   2 onSwitchRole  code = [${code}], message = [${message}]")
            // A role switch result, whatever its code, ends the screen.
            finishActivity()
        }
    }

    override fun initData() {
        mBinding?.apply {
            // A missing "callType" extra defaults to 1, the answering side, so an intent without
            // it is treated as an incoming call being accepted.
            mCallType = intent?.extras?.getInt("callType", 1) ?: 1
            val jType = intent?.extras?.getInt("CALL_ROOM_TYPE", 4) ?: 4
            setTCallType(jType)

            if (mCallType == 1) {
                //看看是不是需要等上个界面退出
                val client = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
                // On the answering side, if the shared call instance is still waiting for an
                // earlier call screen to finish, this screen closes at once, before any listener
                // or camera setup.
                if (client.isWaitingLastActivityFinished) {
                    finishActivity()
                    return
                }
            }
            //取消通知栏信息
            val notMag = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notMag.cancelAll()

            //初始化
            mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            // The listener is registered on the shared singleton, so every callback above arrives
            // only after this line; events raised earlier are not seen by this screen.
            mITRTCAVCall.addListener(mTRTCAVCallListener)
            // 创建线程定时器
            mTimeHandlerThread = HandlerThread("time-count-thread")
            // The handler is bound to the main looper, not to mTimeHandlerThread, so work posted
            // to mTimeHandler runs on the UI thread; the started thread gets no work from this
            // handler.
            mTimeHandler = Handler(mainLooper)
            mTimeHandlerThread!!.start()

            //初始化自己画面的模型
            mSelfModel = ProfileManager.getInstance().userModel
            tRTCVideoLayoutManager.setMySelfUserId(mSelfModel.userId)
            DemoLog.d("--xxlfc", " 11 mSelfModel.userId ${mSelfModel.userId}")

            //预先开启自己的摄像头预览
            val myViewHold: TRTCVideoLayout? =
                addUserToManager(
                    mSelfModel,
                    "1--initData"
                )
            // If the self view cannot be added to the layout manager, setup stops here:
            // myVideoView stays unassigned, and the later steps (camera, intent parsing, event
            // observers) are skipped.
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
            DemoLog.d("--xxlfc", "33  openCamera")
            MhDataManager.getInstance().create(mContext)
            //开启美颜
            initBeauty()


            cardCount = intent?.extras?.getInt("cardCount", 0) ?: 0
            val isMatching: Boolean = intent?.extras?.getBoolean("avCallMatching", false) ?: false
            val isCallAfter: Boolean = intent?.extras?.getBoolean("avCallAfterCall", false) ?: false
            tvCloseCamera.visibility = if (loginInfo.sex == 1) View.VISIBLE else View.GONE
            tvCamera.visibility = if (loginInfo.sex == 1) View.VISIBLE else View.GONE
            if (isMatching) {
                tvTitle.text = "剩余免费聊天卡:$cardCount"
                tvTitle.setTextColor(ContextCompat.getColor(mContext, com.zentalio.message.R.color.color_FFFFFF))
                toolbar.setNavigationIcon(com.zentalio.message.R.drawable.ic_close_white)
                toolbar.setNavigationOnClickListener {
                    onNavigationClick(
                        this@TRTCVideoCallActivity,
                        it
                    )
                }
                ivRight.visibility = View.VISIBLE


                // The matching path reads the opposite user from the extras
                // "callQuickMatingUserBean" and "callQuickMatingAvFitBean"; if either extra is
                // missing, the cast to a non-null type throws.
                mOppositeUserModel = intent?.extras?.getSerializable("callQuickMatingUserBean") as UserModel
                val avFitBean = intent?.extras?.getSerializable("callQuickMatingAvFitBean") as AVFitBean
                mCallUserModelMap[mOppositeUserModel.userId] = mOppositeUserModel
                // The price is shown per minute; with at least one free chat card it is struck
                // through, and with none the card label is hidden.
                tvPrice.text = showMoney(avFitBean.videoPrice.toString()) + "金币/分钟"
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
                // A missing or blank price falls back to "0.0", so showMoney always gets a number
                // string.
                otherPrice = intent?.extras?.getString("price", "0.0")?:"0.0"
                if (otherPrice.isBlank()) {
                    otherPrice = "0.0"
                }
                //判断是邀请方还是被邀请者
                if (mCallType == 1) {
                    // The caller's camera choice is passed in "isClostCamera", and the button
                    // text, drawables and camera state are set to match before the call is
                    // accepted.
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
                    // Acceptance happens only after mOppositeUserModel is set, because
                    // showCallingView runs right after.
                    mITRTCAVCall.accept()
                    showCallingView()
                } else { //TUI_CALL_USER_TYPE_CALL_OUT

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
                        if (it.isNotEmpty()) {
                            downChatVideoMp4(it)
                        }
                    }
                    //加载图片
                    loadImage(mContext, ivCover, mOppositeUserModel.userAvatar, com.zentalio.message.R.drawable.ic_head_default)
                    clCall.visibility = View.VISIBLE
                    //主动拨打方在视频通话前一个界面就接通了，所以这里不用走了。


                    if (!isCallAfter) {
                        mITRTCAVCall.call(mOppositeUserModel.userId, 2)
                        // The room id is read right after call(), which assigns it, and
                        // dealCreatRoomRequest then uses it.
                        roomId = mITRTCAVCall.roomId

                        DemoLog.d("xxlfc", "1  roomId: $roomId")
                        dealCreatRoomRequest()
                        // The ringtone loops on the ring stream; a failure to load or start it is
                        // only printed and does not stop the call.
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

            // These observers are tied to this activity's lifecycle, so payment and gift-invite
            // events are received only while the screen is alive.
            LiveEventBus.get("paySuccess").observe(this@TRTCVideoCallActivity) {
                onPaySuccess(this@TRTCVideoCallActivity, it)
            }
            LiveEventBus.get("payFail").observe(this@TRTCVideoCallActivity) {
                onPayFail(this@TRTCVideoCallActivity, it)
            }


            LiveEventBus.get("inviteGiftRefuseOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this@TRTCVideoCallActivity) {
                    onInviteGiftRefused(this@TRTCVideoCallActivity, it)
                }

            LiveEventBus.get("inviteGiftAgreeOfDialog", CustomInviteGiftMessage::class.java)
                .observe(this@TRTCVideoCallActivity) {
                    onInviteGiftAgreed(this@TRTCVideoCallActivity, it)
                }
        }

        DemoLog.d("--xxlfc", "00 isRemoteUserEnterRoom: $isRemoteUserEnterRoom  mCallType:$mCallType")
        // Post-call work is set up only for the answering side.
        if (mCallType == 1) {
            initPostTask()
        }
        DemoLog.d("--xxlfc", "-------------------------tCallType: $tCallType  mCallType:$mCallType  sex:${loginInfo.sex}")
        if (tCallType == 2) {
            // In room type 2, the camera is restarted only when this side answered and the user's
            // sex is 1.
            if (mCallType == 1 && loginInfo.sex == 1) {
                restartCamera()
            }
        }
        //获取主播个人信息
        val hisUserId = try {
            // The opposite user id must parse as an Int to request the profile page; a non-numeric
            // id falls back to -1, which skips the request.
            mOppositeUserModel.userId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (hisUserId != -1) {
            mCommonViewModel.requestGetHisPage(hisUserId)
        }
        // This runs on every path that reaches here, so mOppositeUserModel must have been assigned
        // by one of the branches above; otherwise reading the lateinit property throws.
        Constants.setCurrentAVCallUserID(mOppositeUserModel.userId ?: "")
    }

}
