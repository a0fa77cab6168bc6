/*
 * Posts system notifications for incoming IM messages, splitting them into an ordinary-message
 * kind and an incoming-call kind. One shared instance is built eagerly, and its constructor
 * creates both Android channels. Each notify call picks the kind through the call listener
 * registered with TUIKitLiveListenerManager, then builds the title, text, tap action and alert
 * flags. Each kind is posted under its own tag and id, so a newer message replaces the previous
 * one of the same kind, and an ordinary message also removes a call notification that is showing.
 * A Handler holds the delayed follow-up for calls on older Android versions, and both notify and
 * cancelTimeout clear it.
 */
package com.zentalio.common.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.ui.WebViewActivity
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils

class MessageNotification private constructor() {
    private val mContext: Context
    private val mManager: NotificationManager
    /**
     * Handler() binds to the Looper of the thread that creates the instance, so the first access
     * to instance must happen on a thread with a Looper; it only ever carries the delayed
     * call-timeout runnable.
     */
    private val mHandler: Handler = Handler()

    init {
        mContext = ModuleApplication.instance
        mManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both channels are created up front so that either kind can be posted from the first
        // notify call onward.
        createNotificationChannel(false)
        createNotificationChannel(true)
    }

    private fun createNotificationChannel(isDialing: Boolean) {
        if (mManager == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The preferences are read only when the channel is created; the system keeps a
            // channel's sound after its first creation, so changing IsMsgShowMusic later does not
            // change an existing channel.
            val isMusic = SpUtils.getBoolean("IsMsgShowMusic", true)
            val isVibration = SpUtils.getBoolean("IsMsgShowVibra", true)
            val mChannel: NotificationChannel
            if (isDialing) { //通话提醒
                mChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_CALL,
                    mContext.getString(R.string.call_notification),
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                    null as AudioAttributes?
                )
                mChannel.setDescription(mContext.getString(R.string.background_tip))
                mChannel.setVibrationPattern(longArrayOf(0, 1000, 1000, 1000, 1000))
            } else { //消息提醒
                mChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_COMMON,
                    mContext.getString(R.string.new_msg_notification),
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.setDescription(mContext.getString(R.string.background_tip))
            }
            mChannel.enableVibration(false)
            mChannel.enableLights(true)
            mChannel.setLightColor(Color.RED)
            // When the music preference is on, both channels play the bundled push_music resource
            // through an android.resource URI; otherwise they are silent, and this choice replaces
            // the sound set in either branch above.
            if (isMusic) {
                mChannel.setSound(
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.push_music),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT
                )
            } else {
                mChannel.setSound(null, null)
            }
            mManager.createNotificationChannel(mChannel)
        }
    }

    fun notify(msg: V2TIMMessage) {
        if (mManager == null) {
            return
        }
        // Messages that TUIKitUtils.ignoreNotification flags produce no notification at all, and
        // they return before the pending call timeout is cleared.
        if (TUIKitUtils.ignoreNotification(msg)) {
            return
        }
        // Clears any pending call-timeout runnable from an earlier call notification, so a stale
        // 30-second follow-up cannot fire after a newer message arrives.
        mHandler.removeCallbacksAndMessages(null)

        var isDialing: Boolean = false
        // Without a registered call listener, every message is treated as ordinary.
        val baseCallListener = TUIKitLiveListenerManager.getInstance().baseCallListener
        if (baseCallListener != null) {
            isDialing = baseCallListener.isDialingMessage(msg)
        }
        DemoLog.e(TAG, "isDialing: $isDialing")

        var builder: Notification.Builder
        val id: String = if (isDialing) NOTIFICATION_CHANNEL_CALL else NOTIFICATION_CHANNEL_COMMON
        val notificationId: Int =
            if (isDialing) NOTIFICATION_ID_CALL else NOTIFICATION_ID_COMMON

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDialing) {
                builder = Notification.Builder(mContext, NOTIFICATION_CHANNEL_CALL)
            } else {
                builder = Notification.Builder(
                    mContext, NOTIFICATION_CHANNEL_COMMON
                )
            }
            // On Android O and later the system removes the notification itself after 30000 ms,
            // which matches DIALING_DURATION used by the delayed runnable on older versions.
            builder.setTimeoutAfter(30000)
        } else {
            builder = Notification.Builder(mContext)
        }

        val text = mContext.getString(R.string.new_msg)
        builder.setTicker(text)
            .setWhen(System.currentTimeMillis()) // 通知产生的时间
        var title: String? = null
        var desc: String? = null
        val info = msg.offlinePushInfo
        if (info != null) {
            title = info.title
            desc = info.desc
        }
        // Title order is the offline push title if present; else the group ID for group messages;
        // else the sender's friend remark, then nickname, then user ID. For example, a one-to-one
        // message with no push title, no remark and the nickname Ann gets the title Ann.
        if (TextUtils.isEmpty(title)) {
            title =
                if (TextUtils.isEmpty(msg.groupID)) {
                    if (!TextUtils.isEmpty(msg.friendRemark)) {
                        msg.friendRemark
                    } else if (!TextUtils.isEmpty(msg.nickName)) {
                        msg.nickName
                    } else {
                        msg.userID
                    }
                } else {
                    msg.groupID
                }
        }
        builder.setContentTitle(title) // 设置下拉列表里的标题
            .setSmallIcon(R.mipmap.ic_launcher)

        // Without a push description, the text falls back to the extra field of the MessageInfo
        // built from the message, converted to a string.
        if (TextUtils.isEmpty(desc)) {
            val messageInfo = MessageInfoUtil.createMessageInfo(msg)
            builder.setContentText(messageInfo.extra.toString())
        } else {
            builder.setContentText(desc)
        }
        builder.setDefaults(8)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("10001")
        }
        if (isDialing) {
            val intent: Intent =
                Intent(mContext, WebViewActivity::class.java)
            // isDialing can only be true when baseCallListener is non-null, so the first !! holds;
            // a null result from putCallExtra would throw here.
            val dialIntent = baseCallListener!!.putCallExtra(intent, "chatInfo", msg)!!
            dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The request code is uptime truncated to Int, so successive call notifications get
            // distinct PendingIntents instead of FLAG_UPDATE_CURRENT rewriting one shared intent.
            val dialPendingIntent = PendingIntent.getActivity(
                mContext, SystemClock.uptimeMillis().toInt(), dialIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(dialPendingIntent)
        } else {
            // For ordinary messages, a ChatInfo keyed by group or sender and named with the
            // resolved title is sent through ARouter to /message/ChatActivity at once; no content
            // intent is attached to the notification.
            val chatInfo = ChatInfo()
            if (!TextUtils.isEmpty(msg.groupID)) {
                chatInfo.id = msg.groupID
                chatInfo.type = 2 // 群聊
            } else {
                chatInfo.id = msg.userID
                chatInfo.type = 1 // 单聊
            }
            chatInfo.chatName = title
            ARouter.getInstance()
                .build("/message/ChatActivity")
                .withSerializable("chatInfo", chatInfo).navigation()
        }

        val notification = builder.build()

        if (isDialing) {
            // FLAG_INSISTENT makes the notification sound repeat until the notification is
            // cancelled or the notification shade is opened.
            notification.flags = Notification.FLAG_INSISTENT

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                // The vibrate pattern alternates off and on times in milliseconds: start at once,
                // buzz 1000, pause 1000, buzz 1000, pause 1000.
                notification.vibrate = longArrayOf(0, 1000, 1000, 1000, 1000)
                // 给 Notification 配置内容并更新
                mHandler.postDelayed({
                    // After DIALING_DURATION, the call notification is replaced by one showing
                    // call_nos that alerts once with the default sound, vibration and lights; the
                    // builder is reused, so only the text changes.
                    mManager.cancel(id, NOTIFICATION_ID_CALL)
                    builder.setContentText(mContext.getString(R.string.call_nos))
                    val notification = builder.build()
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE
                    notification.defaults = Notification.DEFAULT_ALL
                    mManager.notify(id, NOTIFICATION_ID_CALL, notification)
                }, DIALING_DURATION.toLong()) // 设置30秒时长
            }
        } else {
            // An ordinary message removes any call notification that is showing, which is posted
            // with the call channel id as tag and NOTIFICATION_ID_CALL.
            mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL)
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.defaults = Notification.DEFAULT_ALL
            }
        }
        // Posting with the channel id as tag and a fixed id per kind means each new notification
        // of a kind replaces the previous one rather than stacking.
        mManager.notify(id, notificationId, notification)
    }

    /**
     * Drops the pending pre-O call follow-up so it does not fire; the notification already shown
     * is not cancelled.
     */
    fun cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private val TAG: String = MessageNotification::class.java.getSimpleName()
        private const val NOTIFICATION_CHANNEL_COMMON = "tuikit_common_msg"
        private const val NOTIFICATION_CHANNEL_CALL = "tuikit_call_msg"
        private const val NOTIFICATION_ID_COMMON = 520
        private const val NOTIFICATION_ID_CALL = 521
        private const val DIALING_DURATION =
            30 * 1000

        /**
         * Created eagerly when MessageNotification is first loaded, so the constructor, channel
         * creation and Handler binding run on the first thread that touches the class.
         */
        val instance: MessageNotification =
            MessageNotification()
    }
}
