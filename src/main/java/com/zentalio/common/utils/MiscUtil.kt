package com.zentalio.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

/** The liveness screen's face image: Base64 text to bitmap, and bitmap to a JPEG in the cache folder. */
object MiscUtil {
    fun convertStringToIcon(str: String?): Bitmap? = try {
        val bytes = Base64.decode(str ?: "", Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Path of the written file, or null when there is no bitmap or the write fails. */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap?): String? {
        bitmap ?: return null
        val file = File(context.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
