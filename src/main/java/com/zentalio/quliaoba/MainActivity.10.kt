package com.zentalio.quliaoba

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.push.HmsMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.helper.IBaseLiveListener
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.support.Constants
import com.zentalio.common.support.PrivateConstants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.push.TUIUtils
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.NewUploadHeadTipDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.ReliableClient
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tuicore.TUICore
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity:BaseActivity<ActivityMainBinding>() {

    override fun getMViewModel(): CommonViewModel = createViewModel()

    private val mAdapter by lazy {
        MainPageAdapter(supportFragmentManager)
    }

    //背景白色按钮显示
    private val showMineColor by lazy {
        getHexColor("#f7f6f6")
    }
    private val showGrateColor by lazy {
        getHexColor("#f4f5f6")
    }
    //按钮显示黑色
    private val showBlackColor by lazy {
        getHexColor("#222222")
    }
    //按钮显示灰色
    private val showGrayColor by lazy {
        getHexColor("#A3A3A3")
    }

    var judgeShowTeenDialog = false
    internal var openSettings = false
    private var reliableClient: ReliableClient?=null
    var firstGetVersion = true
    var isFirstCreat = true
    /**
     * 发送msg
     */
    private fun sendChatTip(
        message: String,
        userId: String,
        strIDFrom: String = loginInfo.userId.toString(),
        strType: String = "1",
        integral: String = "",
        strTime: String = ""
    ) {
        val messag = CustomChatTipMessage()
        messag.chatTip = message
        messag.type = strType
        if (strType == "6") {
            messag.giftName = integral
        }
        if (strType == "7") {
            messag.giftName = "$strIDFrom!!$integral"
        }
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                strIDFrom, userId,
                "",
                arrayListOf(MsgBody(MsgContent(Gson().toJson(messag), "", strTime, ""), "TIMCustomElem")),
                Random().nextInt(99999999), 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean> {
            override fun onResponse(
                call: Call<IMSendMsgBean>,
                response: Response<IMSendMsgBean>
            ) {

            }
            override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {

            }
        })
    }

    internal fun boyAndGirlDialog() {
        DemoLog.d("xxlfc", "sigInData 01  "+firstGetVersion)
        if (firstGetVersion) {
            isUpdateVersionShow = false
            DemoLog.d("xxlfc", "sigInData 02   ")
            if (TimeUtils.isTodayFirstSignOrHead()) {
                DemoLog.d("xxlfc", "sigInData 04")
                myInfo.apply {
                    if (sex == 1) {
                        DemoLog.d("xxlfc", "sigInData 05")
                        getMViewModel().requestSigIn()
                    } else {
                        // Only the non-sex-1 branch records today's date under lastLoginTimeSign
                        // here; the sex-1 branch leaves it to requestSigIn and does no local
                        // write.
                        SpUtils.put("lastLoginTimeSign", SimpleDateFormat("yyyy-MM-dd").format(Date()))
                        // A missing avatar, or one whose URL contains "man.jpg", goes to the
                        // upload prompt instead of the authentication flow.
                        if (!headPortrait.isNullOrEmpty() && !headPortrait.contains(
                                "man.jpg"
                            )
                        ) {
                            // Guide is opened only when both isReal is 1 and status is 2; any
                            // other combination shows CompleteAuthenticationDialog.
                            if (isReal==1 && status==2) {
                                LiveEventBus.get("firstSignOpenGuide").post(null)
                            } else {
                                CompleteAuthenticationDialog(mContext) {
                                    when (it) {
                                        1 -> {
                                            // Set before navigating so the next onResume, on
                                            // return from the authentication screen, posts
                                            // Show_Teen_Dialog once.
                                            judgeShowTeenDialog = true
                                            ARouter.getInstance()
                                                .build("/mine/RealPeopleAuthenticationActivity")
                                                .navigation()
                                        }
                                        2 -> {
                                            // Choice 2 needs real-person authentication first;
                                            // without it a toast shows and the guide opens 1.5 s
                                            // later so the toast is seen first.
                                            if (isReal!=1){
                                                showToast("请先进行真人认证")
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    LiveEventBus.get("firstSignOpenGuide").post(null)
                                                                                            },1500)
                                            } else {
                                                judgeShowTeenDialog=true
                                                ARouter.getInstance()
                                                    .build("/mine/PersonalAuthenticationActivity")
                                                    .navigation()
                                            }
                                        }
                                        3 -> {
                                            LiveEventBus.get("HW_User_SetRandom").post(null)
                                        }
                                        else -> {

                                        }
                                    }
                                }.show()
                            }
                        } else {
                            NewUploadHeadTipDialog(mContext, {
                                var permissDialog: PermissInfoAlertDialog? = null
                                // The explanation dialog is shown before the system request and
                                // dismissed in the result callback, whether the permissions were
                                // granted or not.
                                permissDialog = PermissionUtils.checkPermissionWithDialog(
                                    this@MainActivity,
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    ),
                                    "存储权限:用于用户选取本地图片上传头像；\n相机权限:用于拍照上传头像；"
                                )
                                RxPermissions(this@MainActivity)
                                    .request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    ).subscribe {
                                        permissDialog?.dismiss()
                                        if (it) {
                                            LiveEventBus.get("getSDPermission").post(null)
                                            MoreMenuDialog(
                                                mContext,
                                                arrayListOf<DialogMenuBean>(
                                                    DialogMenuBean("拍照上传", 1),
                                                    DialogMenuBean("从相册选择", 2)
                                                ),
                                                clickConfirm = { }
                                            ).show()
                                        } else {
                                            OpenPermissionDialog(
                                                mContext,
                                                "选择头像需要读取储存卡、相机权限"
                                            ) {
                                                // 从系统设置返回后在 onResume 中重新弹出
                                                openSettings = true
                                            }.show()
                                        }
                                    }
                            }, {}).show()
                        }
                    }
                }
            } else {
                LiveEventBus.get("HW_User_SetRandom").post(null)
            }
        } else {
            LiveEventBus.get("HW_User_SetRandom").post(null)
        }
        // firstGetVersion is cleared on every path, so only the first call per activity instance
        // runs the sign-in and avatar checks; later calls post HW_User_SetRandom straight away.
        firstGetVersion = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("xxx-onResume", "onResume")
        // A missing teens_switch value is treated as "2", so only an explicit "1" opens the teens
        // settings screen, and it does so on every resume.
        if ((SpUtils.getString("teens_switch", "2") ?: "2") == "1") {
            ARouter.getInstance().build("/mine/TeensSettingActivity").navigation()
        }
        LiveEventBus.get("ReGetPmActivity").post(null)
        if (!isUpdateVersionShow) {
            getMViewModel().requestGetNewVersion()
        }
        // A 0.0 in any of the three rates is read as not yet loaded, so the config is requested
        // again on each resume until all three are non-zero.
        if (Constants.chatRatioBean.vipChatRate==0.0 || Constants.chatRatioBean.chatA==0.0 || Constants.chatRatioBean.chatB==0.0) getMViewModel().requestGetChatRatioConf()
        if (openSettings) {
            // Reruns the avatar flow after the user returns from system settings; firstGetVersion
            // is already false by then, so this call only posts HW_User_SetRandom.
            boyAndGirlDialog()
            // Cleared after the call so one trip to settings triggers the rerun only once.
            openSettings = false
        }

        if (!NetWorkConstants.IS_GET_TENCENT_HEADER) {
            getMViewModel().requestGetAgreement("100041", false)
        }
        if (!NetWorkConstants.IS_GET_TENCENT2_HEADER) {
            getMViewModel().requestGetAgreement("100042", false)
        }
        if (judgeShowTeenDialog) {
            judgeShowTeenDialog = false
            LiveEventBus.get("Show_Teen_Dialog").post(null)
        }
        //通知栏点击处理
        handleOfflinePush()

        // 快速会更新信号监测
        if (myInfo.sex == 2 && !isFirstCreat) {
            try {
                // With reliableClient null, the `!!` on the null-safe result throws a
                // NullPointerException, which the surrounding catch absorbs so only this log line
                // is lost. getLastReceiveTime is multiplied by 1000, so it is taken as seconds;
                // for example 1,700,000,000 becomes 1,700,000,000,000 ms.
                LocalLogUtil.writerlogHeart("!reliableClient?.isConected!! ${!reliableClient?.isConected()!!}  是否断开: ${reliableClient != null && !reliableClient!!.isConected()}  \n${reliableClient?.getLastReceiveTime()}-- lastReceive  msg time ： ${dateToStrLong(reliableClient?.getLastReceiveTime()?.let { Date(it*1000) })}")
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
            try {
                // Reconnects only an existing client that reports disconnected; a null client is
                // left as it is.
                if (reliableClient != null && !reliableClient!!.isConected()) {
                    LocalLogUtil.writerlogHeart(" reConnect ");
                    reliableClient?.reConnect()
                }
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
        }
        isFirstCreat = false
        LiveEventBus.get("Quick_Dating_Check").post(null)
    }
    /**
     * SimpleDateFormat.format throws on a null Date, so a null argument ends up in the caller's
     * catch rather than returning null.
     */
    fun dateToStrLong(dateDate: Date?): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(dateDate)
    }
    private fun handleOfflinePush() {
        // Only intents flagged is_offline_push are passed on, and only when a base call listener
        // is registered.
        if (intent.getBooleanExtra("is_offline_push", false)) {
            val listener: IBaseLiveListener? = TUIKitLiveListenerManager.getInstance().baseCallListener
            if (listener != null) {
                listener.handleOfflinePushCall(intent)
            }
        }
    }
    private fun initPush() {
        // Heytap push is initialised for every brand before the branch; the final else only asks
        // whether OPPO push is supported.
        HeytapPushManager.init(this, true)
        setOfflinePunshCallBack()
        if(BrandUtil.isBrandXiaoMi()) {
            // 小米离线推送
            MiPushClient.registerPush(
                this,
                PrivateConstants.XM_PUSH_APPID,
                PrivateConstants.XM_PUSH_APPKEY
            )
        } else if(BrandUtil.isBrandHuawei()) {
            //华为离线推送
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener { }
        } else if(BrandUtil.isBrandVivo()) {
            // vivo离线推送
            PushClient.getInstance(applicationContext).initialize()
        } else {
            // OPPO离线推送
            HeytapPushManager.isSupportPush(this)
        }
        // Called after the brand-specific registration whichever branch ran.
        prepareOEMPushToken()
    }
    // 离线推送点击回调
    private fun setOfflinePunshCallBack() {
        TUICore.registerEvent(
            "offlinePushNotifyEvent",
            "notifyNotificationEvent"
        ) { key: String, subKey: String, param: Map<String, Any?>? ->
            LocalLogUtil.d("push_lfc", "onNotifyEvent key = $key" + "subKey = $subKey")
            // Key, subKey and a non-null param are checked again inside the callback; a non-String
            // "ext" value would make the cast throw.
            if ("offlinePushNotifyEvent" == key && "notifyNotificationEvent" == subKey && param != null) {
                TUIUtils.handleOfflinePush(
                    param["ext"] as String?,
                    this@MainActivity,
                    SplashActivity::class.java,
                    null
                )
            }
        }
    }
}
