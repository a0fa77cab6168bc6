/*
 * Reports a dynamic's video download to the user as `DownloadUtil` calls back. Progress goes to
 * the progress bar. On success the file is announced to the media scanner, the progress row is
 * hidden and a toast is shown. On failure only the progress row is hidden.
 */
package com.zentalio.dynamic.ui.details

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zentalio.common.utils.DownloadUtil
import com.zentalio.dynamic.databinding.ActivityDynamicVideoDetailsBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DynamicVideoDetailsDownloadListener(private val activity: DynamicVideoDetailsActivity,
                                          private val binding: ActivityDynamicVideoDetailsBinding)
    : DownloadUtil.OnDownloadListener {
    /**
     * 下载成功
     */
    override fun onDownloadSuccess(file: File) {
        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri asks the system media
        // scanner to index the saved video so gallery apps can list it.
        activity.mContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
        // The view changes are launched on Dispatchers.Main so they run on the main thread,
        // whichever thread invoked this callback.
        GlobalScope.launch(Dispatchers.Main) {
            binding.llProgress.visibility = View.GONE
            activity.showToast("下载成功")
        }
    }
    /**
     * @param progress
     * 下载进度
     */
    override fun onDownloading(progress: Int) {
        // Sets the bar directly in the caller's thread, with no dispatcher switch.
        binding.progressBar.progress = progress
    }
    /**
     * @param e
     * 下载失败
     */
    override fun onDownloadFailed(e: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            binding.llProgress.visibility = View.GONE
        }
    }
}
