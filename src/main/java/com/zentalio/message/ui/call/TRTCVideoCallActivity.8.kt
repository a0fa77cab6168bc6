package com.zentalio.message.ui.call

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.loadImage
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.ui.videolayout.TRTCVideoLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.Random

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {


    // 呼叫类型：语音或者视频呼叫
    internal var mCallType: Int = 0


    private var mediaPlayer: MediaPlayer? = null

    // 摄像头是否已关闭
    private var isCloseCamera = false
    private var isFrontCamera = true
    internal var roomId: Int = 0


    // 通话双方的用户实体类
    internal val mCallUserModelMap: MutableMap<String, UserModel> = LinkedHashMap()

    // 自己的用户信息
    internal lateinit var mSelfModel: UserModel

    // 对方的用户信息
    internal lateinit var mOppositeUserModel: UserModel

    private var isRemoteUserEnterRoom = 0
    private val getCpBean = GetCpBean("", "", 0.0)

    // 音视频通话控制类
    internal lateinit var mITRTCAVCall: ITRTCAVCall

    private lateinit var myVideoView: TXCloudVideoView

    private var gson = Gson()
    private var chatJsonBean = ChatJsonBean()

    /**
     * 视频通话进入后，可以做通话计时等操作
     */
    private fun showCallingView() {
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

            roomId = mITRTCAVCall.roomId
            getMViewModel().requestGetCallRoomTime(roomId.toString())
            if (mCallType == 1) {
                getCpBean.receiverUserID = mSelfModel.userId
                getCpBean.senderUserID = mOppositeUserModel.userId
            } else {
                getCpBean.receiverUserID = mOppositeUserModel.userId
                getCpBean.senderUserID = mSelfModel.userId
            }
            getMCommonViewModel().requestGetUserCP(mOppositeUserModel.userId.toInt())

            showTimeCount()
        }
    }


    //finish Activity adn reset state.
    fun finishActivity() {
        val trcCall = TRTCAVCallImpl.sharedInstance(getMContext()) as TRTCAVCallImpl
        trcCall.setWaitingLastActivityFinished(true)
        finish()
    }

    override fun onBackPressed() {
        PublicDialog(getMContext(), {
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
        mITRTCAVCall.closeCamera()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!this@TRTCVideoCallActivity.isDestroyed()) {
                mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                MhDataManager.getInstance().create(getMContext())
            }
        }, 850)
    }

    /**
     * 关闭/打开摄像头
     */
    private fun swiCameraConfigByTrick() {
        isCloseCamera = !isCloseCamera

        if (isCloseCamera) {
            mITRTCAVCall.closeCamera()
        } else {
            mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
            MhDataManager.getInstance().create(getMContext())
        }
    }

    private fun sendCustomeAVMsg() {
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
        DemoLog.d("--sslfc", "addUserToManager-- $userModel  strFrom: $strFrom")
        var videoLayout: TRTCVideoLayout? = null
        videoLayout = mBinding?.tRTCVideoLayoutManager?.allocCloudVideoView(userModel.userId)
        if (videoLayout == null) {
            return null
        }

        videoLayout.userNameTv.text = userModel.userName
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            loadImage(
                getMContext(),
                videoLayout.headImg,
                userModel.userAvatar,
                R.drawable.ic_head_default
            )
        }

        return videoLayout
    }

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

}
