package com.zentalio.common.utils

import android.util.Log
import com.zentalio.common.ModuleApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Debug log kept in the app's files dir (log.txt; heart.txt for the heartbeat), one timed line an
 * entry, and echoed to logcat.
 */
object LocalLogUtil {
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
        append("log.txt", "$tag: $msg")
    }

    @JvmStatic
    fun writerlog(msg: String?) {
        append("log.txt", msg)
    }

    @JvmStatic
    fun writerlogHeart(msg: String?) {
        append("heart.txt", msg)
    }

    @Synchronized
    private fun append(name: String, msg: String?) {
        try {
            File(ModuleApplication.instance.filesDir, name).appendText("${format.format(Date())} $msg\n")
        } catch (e: Exception) {
            Log.e("LocalLogUtil", "write failed: $e")
        }
    }
}
