/*
 * Application bootstrap that runs once per process in onCreate, in a fixed order: set the static
 * instance, start Koin, hand ARouter its route groups and initialise it, set up the floating-view
 * manager, then register a lifecycle callback. Of the seven lifecycle hooks, only the started and
 * stopped hooks do anything, and they only move foregroundActivities. The chat kit and its
 * listeners wait in reInitConfig, which the end of onCreate or a later caller can trigger.
 * configInitialized lets reInitConfig do its work only once.
 */
package com.zentalio.quliaoba

import com.zentalio.common.widget.floatView.FloatViewManager
import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.ModuleApplication
import com.zentalio.common.di.moduleCommon
import com.zentalio.common.helper.ConfigHelper
import com.zentalio.common.helper.accostedMsg.ChatUpChatController
import com.zentalio.common.helper.awardAudio.AwardAudioChatController
import com.zentalio.common.helper.awardGift.AwardGiftChatController
import com.zentalio.common.helper.awardImage.AwardImageChatController
import com.zentalio.common.helper.awardText.AwardTextChatController
import com.zentalio.common.helper.callTimeMsg.CallTimeChatController
import com.zentalio.common.helper.chatTip.ChatTipChatController
import com.zentalio.common.helper.dynamic.DynamicChatController
import com.zentalio.common.helper.inviteGift.InviteGiftChatController
import com.zentalio.common.helper.noAwardGift.NoAwardGiftChatController
import com.zentalio.common.helper.noBalance.NoBalanceTextChatController
import com.zentalio.common.helper.receiveAudio.ReceiveAudioChatController
import com.zentalio.common.helper.receiveImage.ReceiveImageChatController
import com.zentalio.common.helper.receiveText.ReceiveTextChatController
import com.zentalio.common.helper.trueWords.TrueWordsChatController
import com.zentalio.common.helper.xxySecretary.XxySecretaryChatController
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.utils.SpUtils
import com.zentalio.dynamic.di.moduleDynamic
import com.zentalio.home.di.moduleHome
import com.zentalio.login.di.moduleLogin
import com.zentalio.message.di.moduleMessage
import com.zentalio.mine.di.moduleMine
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app: starts Koin with the six modules and the router, counts the activities in the
 * foreground, and starts the chat kit once the user has consented (at once when consent is stored,
 * else when the splash calls reInitConfig).
 */
class MainApp : ModuleApplication() {

    /** Started minus stopped activities: 0 or less means the app is in the background. */
    var foregroundActivities = 0

    /**
     * Set before any chat-kit work starts, so a second call to reInitConfig returns at once. This
     * also holds if TUIKit.init threw during the first call, so a failed start is never retried.
     */
    private var configInitialized = false

    override fun onCreate() {
        super.onCreate()
        // Assigned before everything else in onCreate so that code running later in this method
        // can already read MainApp.instance. Reading this lateinit field before onCreate throws
        // UninitializedPropertyAccessException.
        instance = this
        startKoin {
            androidContext(this@MainApp)
            // All six module definitions go into one global Koin context. Starting Koin a second
            // time in the same process without stopKoin fails, so this block must run once per
            // process.
            modules(moduleCommon, moduleLogin, moduleHome, moduleDynamic, moduleMessage, moduleMine)
        }
        // The debug switches are turned on before ARouter.init so they apply from the first
        // lookup.
        if (NetWorkConstants.isDeBug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // ARouter finds route classes by scanning the APK's dex files, which the JVM has not: its own
        // service group and the app's groups are handed to it before init looks up its services.
        val arouterGroup = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$arouter")
        // If the named class is absent, Class.forName throws ClassNotFoundException and onCreate
        // fails here. newInstance needs a public no-argument constructor.
        LogisticsCenter.addRouteGroupDynamic("arouter", arouterGroup.newInstance() as IRouteGroup)
        // Each group name in AppRoutes.groups is registered with its own AppRoutes instance, built
        // from that name. This must finish before ARouter.init below.
        AppRoutes.groups.forEach { LogisticsCenter.addRouteGroupDynamic(it, AppRoutes(it)) }
        ARouter.init(this)
        FloatViewManager.getInstance().init(this)
        // Example: A starts (1), B starts (2), then A stops (1). The count stays above zero, so
        // the app still counts as in the foreground.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                foregroundActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                foregroundActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // With the stored consent flag true, the chat kit starts right here. Otherwise it stays
        // off until reInitConfig is called after consent.
        if (SpUtils.getBoolean("USER_AUTHORIZE")) reInitConfig()
    }

    /**
     * Starts what waits for the user's consent: the chat kit with its configs and the custom
     * message controllers. Runs once; later calls do nothing.
     */
    fun reInitConfig() {
        if (configInitialized) return
        configInitialized = true
        // TUIKit must be initialised before any listener is added to its manager below.
        TUIKit.init(this, IM_SDK_APP_ID, ConfigHelper().getConfigs())
        // Sixteen controllers are registered in the order listed. Each one is added as a chat
        // listener, paired with its nested class added as a conversation listener.
        val manager = TUIKitListenerManager.getInstance()
        manager.addChatListener(ChatUpChatController())
        manager.addConversationListener(ChatUpChatController.AwardTextConversationController())
        manager.addChatListener(AwardAudioChatController())
        manager.addConversationListener(AwardAudioChatController.AwardAudioConversationController())
        manager.addChatListener(AwardGiftChatController())
        manager.addConversationListener(AwardGiftChatController.AwardGiftConversationController())
        manager.addChatListener(AwardImageChatController())
        manager.addConversationListener(AwardImageChatController.AwardImageConversationController())
        manager.addChatListener(AwardTextChatController())
        manager.addConversationListener(AwardTextChatController.AwardTextConversationController())
        manager.addChatListener(CallTimeChatController())
        manager.addConversationListener(CallTimeChatController.AwardTextConversationController())
        manager.addChatListener(ChatTipChatController())
        manager.addConversationListener(ChatTipChatController.ChatTipConversationController())
        manager.addChatListener(DynamicChatController())
        manager.addConversationListener(DynamicChatController.DynamicConversationController())
        manager.addChatListener(InviteGiftChatController())
        manager.addConversationListener(InviteGiftChatController.InviteGiftConversationController())
        manager.addChatListener(NoAwardGiftChatController())
        manager.addConversationListener(NoAwardGiftChatController.NoAwardGiftConversationController())
        manager.addChatListener(NoBalanceTextChatController())
        manager.addConversationListener(NoBalanceTextChatController.NoBalanceTextConversationController())
        manager.addChatListener(ReceiveAudioChatController())
        manager.addConversationListener(ReceiveAudioChatController.ReceiveAudioConversationController())
        manager.addChatListener(ReceiveImageChatController())
        manager.addConversationListener(ReceiveImageChatController.ReceiveImageConversationController())
        manager.addChatListener(ReceiveTextChatController())
        manager.addConversationListener(ReceiveTextChatController.ReceiveTextConversationController())
        manager.addChatListener(TrueWordsChatController())
        manager.addConversationListener(TrueWordsChatController.TrueWordsConversationController())
        manager.addChatListener(XxySecretaryChatController())
        manager.addConversationListener(XxySecretaryChatController.XxySecretaryConversationController())
    }

    companion object {
        /** The IM app id; the IM stand-in accepts any. */
        const val IM_SDK_APP_ID = 1400000000

        /**
         * Written by onCreate. It holds the single Application object for the process.
         */
        lateinit var instance: MainApp
    }
}
