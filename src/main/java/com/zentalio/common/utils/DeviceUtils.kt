package com.zentalio.common.utils

import android.os.Build
import android.provider.Settings
import com.zentalio.common.ModuleApplication
import com.zentalio.common.support.Constants
import java.io.File
import java.security.MessageDigest

private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

/** Lower-case hex MD5 of the UTF-8 bytes of [text]. */
fun md5(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

/** Lower-case hex MD5 of the file's content, or null when it cannot be read. */
fun getFileMD5(file: File): String? = try {
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    hex(digest.digest())
} catch (e: Exception) {
    null
}

/** [length] random characters from letters and digits. */
fun randomString(length: Int): String {
    val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    return (1..length).map { chars.random() }.joinToString("")
}

fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

fun getSystemDevice(): String = Build.MODEL ?: ""

/** The device's IMEI when known, else its Android id. */
fun getDeviceIds(): String = Constants.imei.ifEmpty {
    try {
        Settings.Secure.getString(ModuleApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}

@get:JvmName("deviceIdsValue")
val deviceIds: String get() = getDeviceIds()
val deviceBrand: String get() = Build.BRAND ?: ""
val deviceModel: String get() = getSystemDevice()
