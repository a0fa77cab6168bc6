package com.zentalio.common.utils.push

import android.content.Context
import android.content.Intent
import android.os.Bundle

object TUIUtils {
    /** Opens target for a tapped offline push, handing it the payload as the "ext" extra (read by OfflineMessageDispatcher). */
    fun handleOfflinePush(ext: String?, context: Context, target: Class<*>, extras: Bundle?) {
        if (ext.isNullOrEmpty()) return
        val intent = Intent(context, target).putExtra("ext", ext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
