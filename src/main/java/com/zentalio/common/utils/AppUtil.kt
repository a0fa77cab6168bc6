package com.zentalio.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.zentalio.common.ModuleApplication
import java.io.File

object AppUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Opens this app's page in the system settings (to grant permissions there). */
    fun toSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    /** The open activity whose class has this simple name, or null. */
    fun getActivity(simpleName: String): Activity? =
        ActivityPageManager.getInstance().getActivity(simpleName)

    fun finishAllActivity() {
        ActivityPageManager.getInstance().finishAllActivity()
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Long {
        val context = ModuleApplication.instance
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: Exception) {
            0L
        }
    }

    /** True when an su binary is found on the usual paths. */
    fun isPhoneRoot(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }
}
