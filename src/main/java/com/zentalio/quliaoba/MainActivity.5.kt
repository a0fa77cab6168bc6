package com.zentalio.quliaoba

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.loge
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.quliaoba.bean.GtServicePayloadBean
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.CallModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object

    var selectData = 0

    private var isNewIntent= false

    private lateinit var mITRTCAVCall: ITRTCAVCall
    private var mySex: Int = 0

    private val PERMISSIONS_REQUEST_CODE =  0

    //来电弹窗显示
    private fun showCallDialog(avCallBean: AVCallBean){
        LocalLogUtil.writerlog("showCallDialog--- Constents.isShow :${Constents.isShow}")
        //为了防止弹出多个来电弹窗，需要检查当前页面是否已经有存在通话弹窗了
        if (Constents.isShow) return

        LocalLogUtil.writerlog("showCallDialog--- Constants.needCloseCallDialog :${Constants.needCloseCallDialog}  callID: ${TRTCAVCallImpl.sharedInstance(mContext).callId}")
        // When the call dialog must be closed, any stored callId is reset to an empty string
        // rather than null. The caller is then told the call has ended.
        if (Constants.needCloseCallDialog){
            //需要关闭来电弹窗时，callId 存在则直接清除
            if (TRTCAVCallImpl.sharedInstance(mContext).callId?.isNotEmpty() == true) {
                TRTCAVCallImpl.sharedInstance(mContext).callId = ""
            }
            showToast("通话已结束")
            return
        }

        LocalLogUtil.writerlog("showCallDialog---isNewIntent :$isNewIntent  callID: ${TRTCAVCallImpl.sharedInstance(mContext).callId}  MainApp.instance.foregroundActivities ${MainApp.instance.foregroundActivities}")
        // Without a fresh notification intent, the call dialog is shown only while the app has at
        // least one foreground activity. If foregroundActivities is 0 or less and no new intent
        // arrived, the call is dropped silently.
        if (!isNewIntent && MainApp.instance.foregroundActivities<=0 ) return

        // The flag is cleared here so that each later call must again arrive through onNewIntent
        // or while the app is in the foreground.
        isNewIntent = false
        // Constents.isShow is set before the 800 ms delay. A second call arriving inside that
        // window is rejected by the check at the top.
        Constents.isShow = true
        Log.e("CallActivityListener", "**************************MainActivity --showCallDialog********************* ")
        Handler().postDelayed({
            // The activity may be destroyed during the 800 ms delay. Navigating or showing a
            // dialog after that point would use a dead context.
            if (this.isDestroyed) return@postDelayed

            if (NetWorkConstants.quickDating_WINNER_Id.toString() == avCallBean.userModel?.userId &&
                avCallBean.callType == NetWorkConstants.quickDating_WINNER_RoomType ) {
                if (NetWorkConstants.QUICK_DATING_WATING_TAG == "0"){
                }
            }
            DemoLog.d(
                "xxlfc",
                "222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} " +
                        "通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType} QUICK_DATING_WATING_TAG: " +
                        "${NetWorkConstants.QUICK_DATING_WATING_TAG} isAutoAccept: false"
            )
            LocalLogUtil.writerlog(
                "222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} " +
                        "通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType} QUICK_DATING_WATING_TAG: " +
                        "${NetWorkConstants.QUICK_DATING_WATING_TAG} isAutoAccept: false mySex: $mySex"
            )
            LocalLogUtil.writerlog("222  去跳转！ CallActivity")

            val permissions =
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            // All four storage, camera and audio permissions must already be granted before any
            // navigation happens. Otherwise the user is only sent to the system app settings
            // screen.
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                // Below API 26 the call goes through a separate check, which requests any missing
                // permission with PERMISSIONS_REQUEST_CODE.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    checkPermissionForVivo26(avCallBean)
                } else {
                    jump2CallAct(avCallBean)
                }
            } else {
                OpenPermissionDialog(
                    mContext,
                    "音视频通话需要读取储存卡、相机、录音权限",
                    null
                ) {
                    //打开应用权限设置
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }.show()
            }
        }, 800)
    }


    private fun jump2CallAct(avCallBean: AVCallBean) {
        // The user model, call type and room id are passed under the keys "result", "type" and
        // "CallRoomID".
        ARouter.getInstance().build("/message/CallActivity")
            .withSerializable("result", avCallBean.userModel)
            .withInt("type", avCallBean.callType)
            .withInt("CallRoomID", avCallBean.roomID)
            .navigation()
    }


    /**
     * This checks only audio, camera and write storage. It navigates straight away when none are
     * missing, and otherwise only issues the runtime request.
     */
    private fun checkPermissionForVivo26(avCallBean: AVCallBean) {
        val permissions =
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val mPermissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permission)
            }
        }
        // Only the permissions not yet granted are requested, so the request array is never empty.
        if (mPermissionList.isNotEmpty()) { //未授予的权限为empty表示全部以及授权
            //请求权限方法
            ActivityCompat.requestPermissions(
                this,
                mPermissionList.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
        } else { //全部权限均已获取
            jump2CallAct(avCallBean)
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to EasyPermissions so its callbacks on this activity receive them
        // too.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults, this
        )
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Push setup runs again before the new intent's extras are routed.
        initPush()
        initIntent(intent)
    }

    /**
     * 跳转
     */
    private fun initIntent(intent: Intent?) {
        /**
         * 聊天跳转
         */
        intent?.extras?.run {
            // The chatInfo extra is forwarded unchanged to ChatActivity under the same key.
            getSerializable("chatInfo")?.run {
                ARouter.getInstance().build("/message/ChatActivity")
                    .withSerializable("chatInfo", this)
                    .navigation()
            }
        }

        /**
         * 离线通话推送跳转
         */
        intent?.extras?.getSerializable("result")?.run {

            //去申请权限
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            var dialog: PermissInfoAlertDialog? = null
            // The explanation dialog from PermissionUtils stays up while the RxPermissions request
            // runs. It is dismissed when the result arrives, whether or not permission was
            // granted.
            dialog = PermissionUtils.checkPermissionWithDialog(
                this@MainActivity,
                permissions,
                "相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
            )
            RxPermissions(this@MainActivity)
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe { aBoolean ->
                        dialog?.dismiss()
                        if (aBoolean) {
                            isNewIntent = true
                            // On vivo devices the call is rebuilt from the offline message right
                            // here. Other brands hand the message to the registered base call
                            // listener, and nothing happens if that listener is null.
                            if (BrandUtil.isBrandVivo()){
                                intent!!.extras!!.getSerializable("result")!!.run {
                                    val offlineMessageBean = this as OfflineMessageBean
                                    // The message content is parsed as a CallModel JSON payload,
                                    // which supplies both the timeout and the call type.
                                    val callModel = Gson().fromJson(offlineMessageBean.content, CallModel::class.java)
                                    val serverTime = V2TIMManager.getInstance().serverTime
                                    // serverTime and sendTime are compared in the same unit as
                                    // callModel.timeout. For example, sent at 100, server time 130
                                    // and timeout 30 gives 30 >= 30, so the call counts as timed
                                    // out.
                                    if (serverTime - offlineMessageBean.sendTime >= callModel.timeout) {
                                        showToast(getString(R.string.call_time_out))
                                        return@subscribe
                                    }
                                    // The caller's id, nickname and avatar come from the offline
                                    // message sender fields.
                                    val userModel = UserModel()
                                    userModel.userId = offlineMessageBean.sender
                                    userModel.userName = offlineMessageBean.nickname
                                    userModel.userAvatar = offlineMessageBean.faceUrl
                                    loge("notication_lfc","showCallDialog：showCallDialog")
                                    // mITRTCAVCall is lateinit, so it must be assigned before this
                                    // point. Reading roomId earlier throws
                                    // UninitializedPropertyAccessException.
                                    showCallDialog(AVCallBean(userModel, callModel.callType, mITRTCAVCall.roomId))
                                }
                            }else{
                                TUIKitLiveListenerManager.getInstance().baseCallListener?.run {
                                    handleOfflinePushCall(intent?.extras?.getSerializable("result") as OfflineMessageBean)
                                }
                            }
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "音视频通话需要读取储存卡、相机、录音权限",
                                null
                            ) {
                                //打开应用权限设置
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                            }.show()
                        }
                    }
        }

        /**
         * 个推非聊天跳转
         */
        intent?.extras?.getSerializable("pushBean")?.run {
            // The "pushBean" extra must be a GtServicePayloadBean; any other serializable type
            // throws ClassCastException here.
            this as GtServicePayloadBean
            // Several push types share one InteractiveMessageActivity tab: 101 and 111 map to 0,
            // 102 and 112 to 1, 103 and 113 to 3, 104 to 4, and 992 to 2. Types 990, 1002 and 1003
            // do nothing, and any unlisted type opens MessageActivity.
            when(this.type){
                 990 -> {
                 }
                101 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 0).navigation()
                }
                102 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 1).navigation()
                }
                 103 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 3).navigation()
                }
                 104 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 4).navigation()
                }
                 111 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 0).navigation()
                }
                 112 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 1).navigation()
                }
                 113 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 3).navigation()
                }
                 991 -> {
                    // The web view opens only when data is non-null and non-empty. The title is
                    // passed as an empty string.
                    if(this.data?.isNotEmpty()==true){
                        ARouter.getInstance()
                            .build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_PATH", this.data)
                            .withString("KEY_WEBVIEW_TITLE","")
                            .navigation()
                    }
                }
                992 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 2).navigation()
                }
                1001 -> {
                    // The nearby event carries no payload, so subscribers get null.
                    LiveEventBus.get<Any?>("pushToNearby").post(null)
                }
                 1004 -> {
                    // The dynamic notice is posted only with non-empty data. Types 106 and 107
                    // below post the same event.
                    if(this.data?.isNotEmpty()==true){
                        LiveEventBus.get<String>("noticeToDynamic").post(this.data)
                    }
                }
                1002, 1003 -> {
                }
                121, 211, 212, 203, 204, 213, 214, 215, 993, 994, 201, 221, 202, 223,231 -> {
                    ARouter.getInstance().build("/message/MessageActivity").navigation()
                }
                271,261->{
                    // Both 271 and 261 post 0 on the "mineToFriend" channel.
                    LiveEventBus.get("mineToFriend",Int::class.java).post(0)
                }
                251 -> {
                    ARouter.getInstance().build("/mine/MyBeanActivity").navigation()
                }
                252 -> {//积分
                    ARouter.getInstance().build("/mine/MyIntegralActivity").navigation()
                }
                106,107 -> {
                    if(this.data?.isNotEmpty()==true){
                        LiveEventBus.get<String>("noticeToDynamic").post(this.data)
                    }
                }
                // VIP到期
                 241 -> {
                    // The VIP-expiry event carries no payload, so null is posted.
                    LiveEventBus.get<Any?>("vipExpire").post(null)
                }
                else -> ARouter.getInstance().build("/message/MessageActivity").navigation()
            }
        }
    }



}
