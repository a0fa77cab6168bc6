/*
 * Posts a notification for an incoming chat message and, when it is tapped, opens the chat screen
 * for the contact who sent it. The constructor registers an inner receiver for a broadcast action
 * that only this app can send. createCustomNotification stores the contact, creates a
 * high-importance channel with a fixed vibration pattern and message sound on Android 8.0 and
 * later, and posts the notification with the contact's name and the message text. The receiver
 * turns the stored contact into a ChatInfo and routes to the chat activity, so a tap always opens
 * the chat for the contact from the latest call.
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
import android.text.Html
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import java.util.Random

class ChatNotification(private val mContext: Context) {
    private var notificationManager: NotificationManager? = null
    private var mNotification: Notification? = null
    /**
     * Set by createCustomNotification; while it is null, a tap only clears notifications and does
     * not navigate.
     */
    private var contactItemBean: ContactItemBean? = null
    private var type = 1

    init {
        // Runs from the init block, so each instance registers its own receiver once, before any
        // tap can arrive.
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
        // in onReceive.
        filter.addAction("android.intent.action_TO_CHAT")
        // On API 33 and later, registration passes RECEIVER_NOT_EXPORTED; older versions use the
        // two-argument overload.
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
    fun createCustomNotification(channel_id: String?, channel_name: String?, contactItemBean: ContactItemBean, messageInfo: MessageInfo, type: Int) {
        this.contactItemBean = contactItemBean
        this.type = type
        notificationManager = mContext.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app is currently showing, including call invitations,
        // before posting the new message.
        notificationManager?.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            // The first value is the delay before vibrating; after that, values alternate between
            // on and off durations in milliseconds. Here that means wait 100, vibrate 200, pause
            // 300, vibrate 400, and so on.
            val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationChannel.setVibrationPattern(vibrationPattern)
            // Unlike CallNotification, the sound is always set here and no preference is
            // consulted.
            notificationChannel.setSound(Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.message), null)
            //通知管理者创建的渠道
            notificationManager!!.createNotificationChannel(notificationChannel)
        }

        // The title is the remark if it is non-empty, otherwise the nickname, otherwise the id.
        // For example, remark "" and nickname "Li" give "Li". The text is messageInfo.extra parsed
        // as HTML and flattened to plain text, so tags are dropped.
        val builder = getBuilder(channel_id, if (!TextUtils.isEmpty(contactItemBean.remark)) contactItemBean.remark else if (!TextUtils.isEmpty(contactItemBean.nickname)) contactItemBean.nickname else contactItemBean.id, Html.fromHtml(messageInfo.extra.toString()).toString())
        val intent = Intent()
        intent.action = "android.intent.action_TO_CHAT"
        intent.setPackage(mContext.packageName)
        // The request code is random in 0 to 99999; a matching existing PendingIntent is cancelled
        // first because of FLAG_CANCEL_CURRENT.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(mContext.applicationContext, Random().nextInt(100000), intent, PendingIntent.FLAG_CANCEL_CURRENT)
        //设置点击通知的动作 跳转界面
        builder.setContentIntent(pendingIntent)
        //4、发送通知
        mNotification = builder.build()
        // Shares fixed id 10001 with CallNotification, so each post replaces the other's
        // notification.
        notificationManager!!.notify(10001, mNotification)
    }

    /**
     * 通过builder构造通知
     */
    private fun getBuilder(channel_id: String?, title: String, context: String): Notification.Builder {
        //1、创建并初始化Notification.Builder
        val builder: Notification.Builder = Notification.Builder(mContext.applicationContext)
        //兼容android 8.0 以上Notification
        if (Build.VERSION.SDK_INT >= 26) {
            //创建渠道后就不用 builder.setSound();来设置声音
            builder.setChannelId(channel_id)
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
                .setDefaults(0)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
        return builder
    }


    /**
     * This is an inner class so it can read contactItemBean and notificationManager from the
     * enclosing instance.
     */
    inner class MyNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("android.intent.action_TO_CHAT" == action) {
                // notificationManager stays null until this instance has posted a notification.
                if (notificationManager != null) {
                    notificationManager?.cancelAll()
                }
                // Inside the nested ChatInfo apply, type and id resolve to ChatInfo's properties,
                // so the contact is reached through the contact label, and the outer type field is
                // not read here.
                contactItemBean?.apply contact@{
                    val chatInfo = ChatInfo().apply {
                        // A group contact maps to chat type 2; anything else maps to 1.
                        type = if (this@contact.isGroup) {
                            2
                        } else {
                            1
                        }
                        id = this@contact.id.toString()
                        // The chat title uses the nickname, even when the notification title
                        // showed a remark.
                        chatName = this@contact.nickname
                    }
                    // FLAG_ACTIVITY_NEW_TASK is added because the receiver is not an Activity
                    // context.
                    ARouter.getInstance().build("/message/ChatActivity").withSerializable("chatInfo", chatInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }
        }
    }
}
