package com.zentalio.common.utils

import android.app.Activity
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.widget.dialog.VersionUpdateDialog
import java.io.File

/** True once a version answer has been handled in this run, so screens do not ask again. */
var isUpdateVersionShow = false

@JvmName("checkUpdateVersionShow")
fun isUpdateVersionShow(): Boolean = isUpdateVersionShow

/** Dotted version strings compared number by number; "1.10" is newer than "1.9". */
internal fun isNewerVersion(remote: String, local: String): Boolean {
    val r = remote.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val l = local.split('.').map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(r.size, l.size)) {
        val a = r.getOrElse(i) { 0 }
        val b = l.getOrElse(i) { 0 }
        if (a != b) return a > b
    }
    return false
}

/**
 * Shows the update dialog when [bean] names a newer version than the installed one and returns
 * whether it did. The dialog's update button downloads bean.url into the app's cache. [manual]
 * is true when the user asked for the check.
 */
fun getVersion(activity: Activity?, bean: VersionBean, manual: Boolean = false): Boolean {
    if (activity == null || activity.isFinishing) return false
    val local = try {
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    if (!isNewerVersion(bean.version, local)) return false
    logd("getVersion", "newer version ${bean.version} (installed $local, manual=$manual)")
    var dialog: VersionUpdateDialog? = null
    dialog = VersionUpdateDialog(activity, bean, { v ->
        DownloadUtil.get().download(v.url, activity.cacheDir.absolutePath, "update_${v.version}.apk",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    activity.runOnUiThread { dialog?.dismiss() }
                }

                override fun onDownloading(progress: Int) {
                    activity.runOnUiThread { dialog?.setProgress(progress) }
                }

                override fun onDownloadFailed(e: Exception) {
                    activity.runOnUiThread { ToastUtil.show("下载失败") ; dialog?.dismiss() }
                }
            })
    }, {})
    dialog.show()
    return true
}
