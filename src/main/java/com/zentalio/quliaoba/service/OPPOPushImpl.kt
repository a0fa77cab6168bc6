/*
 * OPPO push callback. A successful registration stores the id as the third-party token and
 * forwards it to IM. createNotificationChannel sets up the channel used for notifications.
 */
package com.zentalio.quliaoba.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.heytap.msp.push.callback.ICallBackResultService

/** OPPO push callback: a registration id becomes the IM push token. */
class OPPOPushImpl : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String?) {
        // Only response code 0 with a non-empty id counts. Any other result leaves the stored
        // token unchanged.
        if (responseCode == 0 && !registerID.isNullOrEmpty()) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID)
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
        }
    }

    fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is "tuikit", with high importance. Creating it again with the same id
        // keeps the existing channel.
        manager.createNotificationChannel(NotificationChannel("tuikit", "消息通知", NotificationManager.IMPORTANCE_HIGH))
    }
}
