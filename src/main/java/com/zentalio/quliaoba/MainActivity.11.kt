package com.zentalio.quliaoba

import android.os.Process
import android.text.TextUtils
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.support.PrivateConstants
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.logd
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.zentalio.quliaoba.service.OPPOPushImpl
import com.zentalio.quliaoba.service.ThirdPushTokenMgr
import com.cydaLix.ReliableClient
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private var firstPressedTime: Long = 0

    private var reliableClient : ReliableClient? = null

    private fun prepareOEMPushToken() {
        LocalLogUtil.writerlog("push_lfc   : isBrandHuawei: " + BrandUtil.isBrandHuawei() + " isBrandVivo: " + BrandUtil.isBrandVivo() + "   getBrand " + TUIBuild.getBrand()+ "  getManufacturer " + TUIBuild.getManufacturer() +" ")
        logd("push_lfc","   : isBrandHuawei: " + BrandUtil.isBrandHuawei() + " isBrandVivo: " + BrandUtil.isBrandVivo() + "   getBrand " + TUIBuild.getBrand()+ "  getManufacturer " + TUIBuild.getManufacturer() +" ")
        //设置三方推送回调
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()

        if (BrandUtil.isBrandHuawei()) {
            //华为离线推送
            logd("push_lfc","huawei get token: 111 ")
            // HmsInstanceId.getToken blocks on network I/O, so it runs on a plain background
            // thread rather than the main thread.
            object : Thread() {
                override fun run() {
                    try {
                        val appId = AGConnectServicesConfig.fromContext(this@MainActivity).getString("client/app_id")
                        val token = HmsInstanceId.getInstance(this@MainActivity).getToken(appId, "HCM");
                        logd("push_lfc","huawei get token:$token")
                        LocalLogUtil.writerlog("push_lfc华为 prepareOEMPushToken  : appId: $appId token: $token")
                        System.out.print("华为 prepareOEMPushToken  : appId: $appId token: $token")
                        // An empty token is not passed on, so the manager keeps whatever token it
                        // held before.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
                            // The token is pushed to TIM again here because the earlier call ran
                            // before any Huawei token existed.
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                        }
                    } catch (e: ApiException) {
                        logd("push_lfc","华为 e   : $e  ")
                        LocalLogUtil.writerlog("push_lfc华为 e   : $e  ")
                        System.out.print("华为 e   : $e  ")
                    }
                }
            }.start()
        } else if (BrandUtil.isBrandVivo()) {
            //vivo离线推送
            val pushClient: PushClient = PushClient
                .getInstance(this)
            pushClient.turnOnPush(object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                    // A state of 0 is treated as success, and only then is the registration id
                    // read and forwarded.
                    if (state == 0) {
                        val regId = pushClient.regId
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId)
                        LocalLogUtil.writerlog("push_lfcvivo prepareOEMPushToken  : regId: $regId  ")
                        System.out.println("push_lfcvivo prepareOEMPushToken  : regId: $regId  ")
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()

                    } else {
                        LocalLogUtil.writerlog("push_lfcvivo prepareOEMPushToken  : 不支持离线推送！  ")
                    }
                }
            })
        } else if (HeytapPushManager.isSupportPush(this)) {
            //OPPO离线推送
            val oppoPushImpl = OPPOPushImpl()
            //创建OPPO的NotificationChanel
            oppoPushImpl.createNotificationChannel(this)
            // The OPPO SDK is initialised before register; the notification channel is created
            // first so pushes have a channel to post to.
            HeytapPushManager.init(this, false)
            HeytapPushManager.register(
                this,
                PrivateConstants.OPPO_PUSH_APPKEY,
                PrivateConstants.OPPO_PUSH_APPSECRET,
                oppoPushImpl
            )
        }
    }

    override fun onBackPressed() {
        // A second back press within 2000 ms of the first exits; otherwise the press only records
        // its time and shows a hint, so the window restarts from the latest press.
        if (System.currentTimeMillis() - firstPressedTime < 2000L) {
            super.onBackPressed()
            ActivityPageManager.getInstance().finishAllActivity()
            // Finishing every activity is not enough to end the app, so the process is killed
            // after the activity stack is cleared.
            Process.killProcess(Process.myPid())
        } else {
            showToast("再按一次退出")
            firstPressedTime = System.currentTimeMillis()
        }
    }

    private fun initIMListener() {}

    private fun initSignalr() {}

    fun getUserAgentAndIP(): String = ""


    override fun getLayoutId(): Int = R.layout.activity_main
    /**
     * The SignalR client is logged out before the activity is torn down; nothing is done when it
     * was never created.
     */
    override fun onDestroy() {
        reliableClient?.LogOut()
        super.onDestroy()
    }

    companion object
}
