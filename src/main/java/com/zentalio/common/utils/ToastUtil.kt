/*
 * Toasts are posted to a main-looper handler, so show may be called from any thread, and a null or
 * empty message shows nothing.
 */
package com.zentalio.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zentalio.common.ModuleApplication

object ToastUtil {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        handler.post { Toast.makeText(ModuleApplication.instance, msg, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showMessage(msg: String?) {
        show(msg)
    }
}
