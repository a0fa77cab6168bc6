/*
 * Shows one notification inviting the user to a voice or video call and, when it is tapped, opens
 * the main screen with that invitation's message data. The constructor registers an inner receiver
 * for a broadcast action that only this app can send. createCustomNotification stores the message
 * bean and call type, creates the channel on Android 8.0 and later, and posts a notification whose
 * tap sends that same broadcast. The receiver reads offlineMessageBean from the enclosing
 * instance, so a tap always carries the data from the most recent createCustomNotification call.
 */
package com.zentalio.quliaoba

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.SpUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallNotification(private val mContext: Context) {
    private var notificationManager: NotificationManager? = null
    private var mNotification: Notification? = null
    /**
     * Only 1 is treated as voice; every other value produces the video-call texts.
     */
    private var callType = 1// 1语音，2视频
    /**
     * The receiver forwards this as the "result" extra when the notification is tapped; it stays
     * null until createCustomNotification is first called.
     */
    var offlineMessageBean: OfflineMessageBean? = null// 消息内容

    init {
        // Runs from the init block, so each CallNotification instance registers its own receiver
        // before any of its notifications can be tapped.
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        //注册通知点击广播
        val myReceiver = MyNotificationReceiver()
        val filter = IntentFilter()
        // This action must match both the intent built in createCustomNotification and the check
        // in onReceive, or taps never reach the receiver.
        filter.addAction("android.intent.action_TO_CALL")
        // On API 33 and later, registration passes RECEIVER_NOT_EXPORTED so only broadcasts from
        // this app are delivered; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(myReceiver, filter)
        }
    }

    /**
     * 创建 notification
     * @param channel_id 唯一的ID;
     * @param channel_name 渠道名称（用户可见的）
     */
    fun createCustomNotification(channel_id: String?, channel_name: String?, offlineMessageBean: OfflineMessageBean, callType: Int) {
        // Stored before posting so that a later tap can read this notification's data.
        this.offlineMessageBean = offlineMessageBean
        this.callType = callType
        notificationManager = mContext.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app is currently showing, including chat notifications,
        // so only the new call invitation remains.
        notificationManager?.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both preferences default to true when unset. Once a channel with this id exists, the
            // system keeps its first sound and vibration settings, so later changes to these
            // preferences apply only under a new channel_id.
            val isShowMusic = SpUtils.getBoolean("IsMsgShowMusic", true)
            val isShowVibra = SpUtils.getBoolean("IsMsgShowVibra", true)
            //Android 8.0 以上改用渠道来控制的
            //重要性
            val notificationImportance = NotificationManager.IMPORTANCE_HIGH
            val importance = notificationImportance
            val notificationChannel = NotificationChannel(channel_id, channel_name, importance)
            //设置提醒灯
            notificationChannel.shouldShowLights()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            //是否显示角标
            notificationChannel.canShowBadge()
            notificationChannel.enableVibration(isShowVibra)
            if (isShowMusic) {
                notificationChannel.setSound(Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.mb), null)
            } else {
                notificationChannel.setSound(null, null)
            }
            //通知管理者创建的渠道
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
        // callType picks the label for both texts. For example, callType 2 and nickname "A" give
        // the title 视频通话 and the text "A邀请你视频通话".
        val builder = getBuilder(channel_id, if (callType == 1) "语音通话" else "视频通话", "${offlineMessageBean.nickname}邀请你${if (callType == 1) "语音通话" else "视频通话"}")
        val intent = Intent()
        intent.action = "android.intent.action_TO_CALL"
        intent.setPackage(mContext.packageName)
        // The request code is drawn from 0 to 99999 and is part of a PendingIntent's identity.
        // When it matches an existing one, FLAG_CANCEL_CURRENT cancels the earlier intent before
        // creating this one.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(mContext.applicationContext, Random().nextInt(100000), intent, PendingIntent.FLAG_CANCEL_CURRENT)
        //设置点击通知的动作 跳转界面
        builder.setContentIntent(pendingIntent)
        //4、发送通知
        mNotification = builder.build()
        // Uses fixed id 10001, the same id ChatNotification uses, so each new post replaces
        // whichever notification holds that id.
        notificationManager!!.notify(10001, mNotification)
    }

    /**
     * 通过builder构造通知
     */
    private fun getBuilder(channel_id: String?, title: String, context: String): Notification.Builder {
        //1、创建并初始化Notification.Builder
        val builder: Notification.Builder
        //兼容android 8.0 以上Notification
        builder = if (Build.VERSION.SDK_INT >= 26) {
            //创建渠道后就不用 builder.setSound();来设置声音
            Notification.Builder(mContext, channel_id)
        } else {
            // Below API 26 no channel is created, so the sound and vibration preferences read
            // above have no effect here.
            Notification.Builder(mContext)
        }
        //2、设置属性
        builder
                //2.3 通知的主题
                .setContentTitle(title)
                //2.4 通知的内容
                .setContentText(context)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setOngoing(false)
                .setTicker("ticker")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
        return builder
    }

    /**
     * This is an inner class so it can reach notificationManager and offlineMessageBean on the
     * enclosing instance.
     */
    inner class MyNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("android.intent.action_TO_CALL" == action) {
                // notificationManager stays null until this instance has posted a notification.
                if (notificationManager != null) {
                    notificationManager?.cancelAll()
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // The flag is set to true right after navigating, so while it remains true,
                    // further taps do not open the main screen again.
                    if (!Constants.isIntentMain) {
                        // The bean goes in as "result" with type 1. FLAG_ACTIVITY_NEW_TASK is
                        // needed because the activity is started from the application context, not
                        // from an Activity.
                        ARouter.getInstance().build("/app/MainActivity").withSerializable("result", offlineMessageBean).withInt("type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(MainApp.instance)
                        Constants.isIntentMain = true
                    }
                }
            }
        }
    }
}
