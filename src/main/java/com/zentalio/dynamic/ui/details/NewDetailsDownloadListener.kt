/*
 * Downloads a dynamic's images one at a time. Each success or failure bumps the activity's shared
 * downloadCount, which is both the number of images finished and the index of the next one. On the
 * main dispatcher, the next image is requested until every image has been counted, and then the
 * progress panel is hidden.
 */
package com.zentalio.dynamic.ui.details

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.dynamic.databinding.ActivityDynamicNewDetailsBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 描述：动态多图下载
 */
class NewDetailsDownloadListener(private val activity: DynamicNewDetailsActivity, private val binding: ActivityDynamicNewDetailsBinding, private val util: DownloadUtil) : DownloadUtil.OnDownloadListener {

    override fun onDownloadSuccess(file: File) {
        // The count goes up before the check, so with 3 images the third success makes it 3, which
        // equals images.size and ends the chain.
        activity.downloadCount++
        activity.mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        GlobalScope.launch(Dispatchers.Main) {
            if (activity.downloadCount >= activity.detailsBean.images.size) {
                binding.llProgress.visibility = View.GONE
                activity.showToast("下载成功")
            } else {
                // downloadCount + 1 is the 1-based number of the image about to be requested.
                // After 1 of 3 is done, this reads image 2 of 3 and fetches images[1].
                binding.tvDownload.text = "正在下载第${activity.downloadCount + 1}张图片,共${activity.detailsBean.images.size}张"
                activity.download(util, activity.detailsBean.images[activity.downloadCount])
            }
        }
    }

    override fun onDownloading(progress: Int) {
        binding.progressBar.progress = progress
    }

    override fun onDownloadFailed(e: Exception) {
        // A failure also counts, so one bad image doesn't stop the rest. The "下载成功" toast appears
        // only when the last image succeeds.
        activity.downloadCount++
        GlobalScope.launch(Dispatchers.Main) {
            if (activity.downloadCount >= activity.detailsBean.images.size) {
                binding.llProgress.visibility = View.GONE
            } else {
                binding.tvDownload.text = "正在下载第${activity.downloadCount + 1}张图片,共${activity.detailsBean.images.size}张"
                activity.download(util, activity.detailsBean.images[activity.downloadCount])
            }
        }
    }
}
