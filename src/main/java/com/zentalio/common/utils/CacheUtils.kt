package com.zentalio.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** Size of the app's internal and external cache folders, as "0k", "12.5k", "3.2M" or "1.1G". */
fun getTotalCacheSize(context: Context): String {
    val bytes = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
    val kb = bytes / 1024.0
    return when {
        kb < 1 -> "0k"
        kb < 1024 -> String.format(Locale.US, "%.1fk", kb)
        kb < 1024 * 1024 -> String.format(Locale.US, "%.1fM", kb / 1024)
        else -> String.format(Locale.US, "%.1fG", kb / 1024 / 1024)
    }
}

/** Deletes everything inside the internal and external cache folders, keeping the folders. */
fun clearAllCache(context: Context) {
    listOf(context.cacheDir, context.externalCacheDir).forEach { dir ->
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}

private fun folderSize(file: File?): Long = when {
    file == null || !file.exists() -> 0
    file.isFile -> file.length()
    else -> file.listFiles()?.sumOf { folderSize(it) } ?: 0
}
