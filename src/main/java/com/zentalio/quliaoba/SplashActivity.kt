/*
 * Routes a cold start to login or the main screen after setting up third-party SDKs, and sends
 * offline push payloads to their targets. initView reads the saved token and status. If the user
 * has not yet authorized, it first shows PermissionDialog. Otherwise, or once the user accepts,
 * initValue starts the SDKs and countdown2Jump starts a short timer. When the timer finishes,
 * startActivity stores a LocationInfo, judge2Jump picks login or IM login, and toMain opens the
 * main screen. initPush registers the vendor push service by phone brand, and prepareOEMPushToken
 * hands each token to ThirdPushTokenMgr.
 */
package com.zentalio.quliaoba

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.plus.EnhService
import com.sdk.plus.WusManager
import com.fm.openinstall.Configuration
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.google.android.exoplayer2.util.Log
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LocationInfo
import com.zentalio.common.support.Constants
import com.zentalio.common.support.PrivateConstants
import com.zentalio.common.support.locaInfo
import com.zentalio.common.thirdpush.OfflineMessageDispatcher
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PermissionDialog
import com.zentalio.quliaoba.databinding.ActivitySplashBinding
import com.zentalio.quliaoba.service.OPPOPushImpl
import com.zentalio.quliaoba.service.ThirdPushTokenMgr
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.tauth.Tencent
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Kept as a field so show() can be called after the dialog is built.
     */
    private var dialog: Dialog? = null
    /**
     * An empty string means no saved login; the value picks both the timer length and the routing
     * branch.
     */
    private var token: String = ""
    /**
     * Overwritten in initView from SpUtils; -2 forces the login screen even when a token exists.
     */
    private var status: Int = 3
    private val mViewModel: CommonViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = "SplashActivity"
        // Infix `and` binds tighter than `!=`, so this tests whether the brought-to-front bit is
        // set; such a relaunch finishes here instead of running the splash flow.
        if (0 != intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            val bean = OfflineMessageDispatcher.parseOfflineMessage(intent)
            if (bean != null) {
                initPush()
                // Finishes before redirecting; the redirect uses mContext to open the payload's
                // target.
                finish()
                OfflineMessageDispatcher.redirect(bean, mContext)
                return
            }
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun init() {
        DemoLog.d("xxlfc", "init: ")
        initImmersionBar()
    }

    override fun initView() {
        // A missing value becomes "" so the later isNotEmpty checks never see null.
        token = SpUtils.getString("token", "") ?: ""
        status = SpUtils.getInt("status")
        val isAuthorize = SpUtils.getBoolean("USER_AUTHORIZE")
        DemoLog.d("getDeviceId", "Constants.channelCode：" + Constants.channelCode)
        // On first run, SDK setup waits for consent. Declining stores firstOpenApp "false" and
        // ends the process with exitProcess(0). Accepting saves the flags, reinitializes config,
        // raises the foreground count, then runs the same setup and timer.
        if (!isAuthorize) {
            dialog = PermissionDialog(mContext, {
                SpUtils.put("firstOpenApp", "false")
                finish()
                exitProcess(0)
            }, {
                SpUtils.put("firstOpenApp", "true")
                SpUtils.put("USER_AUTHORIZE", true)
                MainApp.instance.reInitConfig()
                MainApp.instance
                    .foregroundActivities = MainApp.instance.foregroundActivities + 1
                initValue()
                countdown2Jump(1)
            })
            dialog!!.show()
        } else {
            DemoLog.d("xxlfc", "initView--initValue")
            initValue()
            countdown2Jump()
        }
    }
    /**
     * Registered in initData and onNewIntent, so both the first intent and any later redelivered
     * intent are reported to OpenInstall.
     */
    private var wakeUpAdapter: AppWakeUpAdapter = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            //获取渠道数据
            DemoLog.d("OpenInstall", "getWakeUp : wakeupData = $appData")
            val channelCode: String = appData.getChannel()
            //获取绑定数据
            val bindData: String = appData.getData()
        }
    }
    private fun countdown2Jump(type: Int = 2) {
        // Waits 500 ms with a saved token and 1000 ms without; ticks every 10 ms, but onTick is
        // empty, so only onFinish acts.
        val time: Long = if (token.isNotEmpty()) 500L else 1000L
        object : CountDownTimer(time, 10L) {   //(时长，steo)
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Calls the private LocationInfo overload below, not Android's
                // startActivity(Intent), passing zero coordinates and empty strings.
                startActivity(LocationInfo(0.0, 0.0, "", "", "", "", "", ""))
            }
        }.start()
    }

    private fun initValue() {
        //友盟初始化
        UmInitConfig().init(this)
        Tencent.setIsPermissionGranted(true)
        OpenInstall.init(mContext, Configuration.Builder().adEnabled(true).build())
        // A ClassNotFoundException is only printed, so a missing class does not stop the splash
        // flow.
        try {
            WusManager.getInstance().apply {
                registerUserActivity(InvokeActivity::class.java)
                registerProvider(MyProvider::class.java)
                registerUserService(EnhService::class.java)
            }.init(applicationContext)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

    }

    override fun initData() {
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    private fun startActivity(locationInfo: LocationInfo) {
        // Saved as JSON under "locationInfo" and also put in the shared locaInfo before routing.
        SpUtils.put("locationInfo", Gson().toJson(locationInfo))
        locaInfo = locationInfo
        judge2Jump()
    }

    /**
     * Empty token goes to login. Token with status -2 goes to login. Any other status with a token
     * goes to IM login; e.g. token "abc" and status 3 reach imLogin.
     */
    private fun judge2Jump() {
        if (token.isNotEmpty()) {
            if (status == -2) {
                ARouter.getInstance().build("/login/LoginActivity").navigation()
                finish()
            } else {
                imLogin()
            }
        } else {// 无token
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            finish()
        }

    }

    private fun imLogin() {
        Log.d("xxlfc", "TUIKit.login  111  ")
        // The stored int userId is turned into a string for the IM user id. Both callbacks call
        // toMain, so a failed IM login still opens the main screen.
        TUIKit.login(
            SpUtils.getInt("userId").toString(),
            SpUtils.getString("imLoginSign"),
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    toMain()
                    Log.d("xxlfc", "TUIKit.login   onSuccess   ")
                }

                override fun onError(module: String, code: Int, desc: String) {
                    toMain()
                    Log.d("xxlfc", "TUIKit.login   onError  module:$module code:$code desc:$desc")
                }
            })
    }

    private fun toMain() {
        // A pushBean extra is forwarded to MainActivity. Otherwise a parsed offline message is
        // redirected directly and MainActivity is skipped.
        if (intent?.extras?.getSerializable("pushBean") != null) {
            ARouter.getInstance().build("/app/MainActivity")
                .withSerializable("pushBean", intent?.extras?.getSerializable("pushBean"))
                .navigation()
        } else {
            val bean = OfflineMessageDispatcher.parseOfflineMessage(intent)
            if (bean != null) {
                OfflineMessageDispatcher.redirect(bean, mContext)
                initPush()
                finish()
                return
            }
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
        finish()
    }

    private fun initPush() {
        LocalLogUtil.writerlog("push_lfc 日志！ ")
        // The Heytap manager is initialized with true for every brand before the brand-specific
        // branch below.
        HeytapPushManager.init(this, true)
        if (BrandUtil.isBrandXiaoMi()) {
            MiPushClient.registerPush(
                this,
                PrivateConstants.XM_PUSH_APPID,
                PrivateConstants.XM_PUSH_APPKEY
            )
        } else if (BrandUtil.isBrandHuawei()) {
            // The completion listener is empty, so the turn-on result is ignored.
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener { }
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(applicationContext).initialize()
        } else {
            HeytapPushManager.isSupportPush(this)
        }
        prepareOEMPushToken()
    }

    private fun prepareOEMPushToken() {
        //设置本地的推送Token
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
        if (BrandUtil.isBrandHuawei()) {
            // HmsInstanceId.getToken is a blocking call, so the Huawei token is fetched on a new
            // thread off the UI thread.
            object : Thread() {
                override fun run() {
                    try {
                        // 从AppGallery Connect平台获取参数client/app_id
                        val appId: String =
                            AGConnectServicesConfig.fromContext(this@SplashActivity)
                                .getString("client/app_id")
                        // 动态获取token
                        val pushToken = HmsInstanceId.getInstance(this@SplashActivity)
                            .getToken(appId, "HCM")
                        LocalLogUtil.d(
                            "push_lfc",
                            TAG + " 华为 prepareOEMPushToken  : appId: " + appId + " token: " + pushToken
                        )
                        // An empty token is skipped, so the stored token is not replaced by an
                        // empty one.
                        if (!TextUtils.isEmpty(pushToken)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(pushToken)
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                        }
                    } catch (e: ApiException) {
                    }
                }
            }.start()
        } else if (BrandUtil.isBrandVivo()) {
            // A state of 0 means push turned on; only then is regId read, saved and sent to TIM.
            PushClient.getInstance(this).turnOnPush { state ->
                if (state == 0) {
                    val regId = PushClient.getInstance(this).regId
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId)
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                    LocalLogUtil.d(
                        "push_lfc",
                        TAG + "vivo prepareOEMPushToken  : regId: " + regId + "  "
                    )
                } else {
                    LocalLogUtil.d("push_lfc", TAG + "vivo prepareOEMPushToken  : 不支持离线推送！  ")
                }
            }
        } else {
            // On other brands, registration happens only when Heytap push is supported. The
            // notification channel is created first, and OPPOPushImpl receives the registration
            // callbacks.
            val enablePush = HeytapPushManager.isSupportPush(this)
            if (enablePush) {
                val pushCallback = OPPOPushImpl()
                pushCallback.createNotificationChannel(context = this)
                HeytapPushManager.init(this, false)
                HeytapPushManager.register(
                    this,
                    PrivateConstants.OPPO_PUSH_APPKEY,
                    PrivateConstants.OPPO_PUSH_APPSECRET,
                    pushCallback
                )
            }
        }
    }
}
