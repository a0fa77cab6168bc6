/*
 * Collects small file and stream helpers: reading a stream fully into bytes, opening an HTTP GET
 * stream, turning a content Uri into a file path, naming files, picking a cache directory and
 * compressing one image. The stream from getInputStearmFormUrl can be passed to
 * convertIsToByteArray, which closes it after a full read. getComPressionImg reports its outcome
 * only through the callback, passing either the compressed path or the original one.
 */
package com.zentalio.common.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.luck.picture.lib.utils.DateUtils
import com.zentalio.common.callback.OnCommonCallBack

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

fun convertIsToByteArray(inputStream: InputStream?): ByteArray {
    // A null stream returns at once without reading, so callers never get null back.
    if (inputStream == null) return "".toByteArray()

    val byteArrayOutputStream = ByteArrayOutputStream()
    var len = 0
    val buf = ByteArray(1024)
    try {
        // apply stores the read count in len before the -1 check, and only len bytes are written
        // because the last chunk is partial; for example, 2500 bytes arrive as 1024, 1024 and 452.
        while (inputStream.read(buf).apply { len = this } != -1) {
            byteArrayOutputStream.write(buf, 0, len)
        }
        inputStream.close()
        byteArrayOutputStream.flush()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return byteArrayOutputStream.toByteArray()
}

fun getInputStearmFormUrl(urlStr: String): InputStream? {
    var inputStream: InputStream? = null
    val url = URL(urlStr)
    val conn = url.openConnection() as HttpURLConnection
    conn.connectTimeout = 5000
    conn.requestMethod = "GET"
    try {
        // Only a 200 response yields a stream; any other status, or an exception while connecting,
        // gives null. The URL constructor sits outside the try, so a malformed address still
        // throws.
        if (conn.responseCode == 200) {
            inputStream = conn.inputStream
        }
    } catch (e: Exception) {
    }
    return inputStream
}

fun getRealPathFromUri(context: Context, contentUri: Uri): String {
    var cursor: Cursor? = null
    return try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        if (cursor == null || cursor.columnCount <= 0) {
            return ""
        }
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // The result of moveToFirst is not checked: with no rows, getString throws and the catch
        // returns an empty path. finally closes the cursor on every path, including the early
        // return.
        cursor.moveToFirst()
        cursor.getString(column_index)
    } catch (e: Exception) {
        ""
    } finally {
        cursor?.close()
    }
}

fun getName(filename: String, suffix: String = ""): String {
    // lastIndexOf gives -1 when there is no slash, so +1 starts at 0. Only the last segment is
    // tested for a dot: "a/b/photo" with ".jpg" gives "photo.jpg", and "a/b/x.png" gives "x.png".
    return if ((filename.substring(filename.lastIndexOf("/") + 1)).contains(".")) {
        filename.substring(filename.lastIndexOf("/") + 1)
    } else {
        "${filename.substring(filename.lastIndexOf("/") + 1)}$suffix"
    }
}

/**
 * JvmName avoids a JVM signature clash with the function above. A null receiver counts as empty.
 */
@JvmName("getNameOf")
fun String?.getName(suffix: String = ""): String = getName(this ?: "", suffix)

fun getTrimmedVideoDir(context: Context, dirName: String): String {
    // Uses the external cache when storage is mounted and the internal cache otherwise. The
    // directory is created if missing, and the path is returned either way.
    val outputDir = when (Environment.getExternalStorageState()) {
        Environment.MEDIA_MOUNTED -> {
            "${context.externalCacheDir}${File.separator}$dirName"
        }
        else -> {
            "${context.cacheDir}${File.separator}$dirName"
        }
    }
    val file = File(outputDir)
    if (!file.exists()) {
        file.mkdirs()
    }
    return outputDir
}

fun getComPressionImg(context: Context, photos: String, strTargetPath: String, callBack: OnCommonCallBack) {
    Luban.with(context)
        .load(photos)
        .ignoreBy(300)
        .setTargetDir(strTargetPath)
        .filter {
            if (TextUtils.isEmpty(it)) {
                false
            } else {
                !it.lowercase(Locale.getDefault()).endsWith(".gif")
            }
        }
        .setRenameListener {
            // The output keeps the source extension after a generated CMP_ name, and uses .jpg
            // when the source has none.
            val indexOf = it.lastIndexOf(".")
            val postfix = if (indexOf != -1) {
                it.substring(indexOf)
            } else {
                ".jpg"
            }
            DateUtils.getCreateFileName("CMP_") + postfix
        }
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            // Success reports code 0 with the compressed path. onError reports -1 with the
            // original path, so the caller can fall back to it.
            override fun onSuccess(index: Int, compressFile: File?) {
                DemoLog.d("xxlfc", "压缩成功  onSuccess:${compressFile?.absolutePath}")
                callBack.onAchieve("", compressFile?.absolutePath ?: "", 0)
            }

            override fun onError(index: Int, e: Throwable?) {
                DemoLog.d("xxlfc", "压缩失败 onError:$e")
                callBack.onAchieve("", photos, -1)
            }
        })
        .launch()
}
