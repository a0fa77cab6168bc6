package com.zentalio.message.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.zentalio.common.utils.Constents

/**
 * Bound by the video call screen when it goes to the background; while bound, the call counts as
 * shown in its floating window (Constents.isShowFloatWindow), so a second window is not started.
 */
class FloatVideoWindowService : Service() {

    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder {
        Constents.isShowFloatWindow = true
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Constents.isShowFloatWindow = false
        return super.onUnbind(intent)
    }
}
