/*
 * Receives Huawei push callbacks. A new token is stored in ThirdPushTokenMgr and then forwarded to
 * IM, in that order, because forwarding reads the stored token. updateBadge sets the launcher
 * badge count through the Huawei launcher's content provider.
 */
package com.zentalio.quliaoba.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.zentalio.common.utils.BrandUtil

/** Huawei push service: a new token goes to IM; the launcher badge shows the unread count. */
class HUAWEIHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String?) {
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
    }

    companion object {
        @JvmStatic
        fun updateBadge(context: Context, number: Int) {
            // On other brands it returns without doing anything.
            if (!BrandUtil.isBrandHuawei()) return
            val extra = Bundle()
            extra.putString("package", context.packageName)
            // The badge is tied to the splash activity class, given by name.
            extra.putString("class", "com.zentalio.quliaoba.SplashActivity")
            extra.putInt("badgenumber", number)
            // Any exception from the provider call is printed and swallowed, so callers never see
            // a badge failure.
            try {
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
