/*
 * Downloads a post's images one after another. activity.downloadCount is both the number of
 * finished attempts and the index of the next image to fetch. Each success or failure raises it
 * and starts the next download until every image has been tried. Successful files are also handed
 * to the media scanner, and progress and status text go to the binding's views.
 */
package com.zentalio.dynamic.ui.details

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.dynamic.databinding.ActivityDynamicDetailsBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 单张图的下载回调
 */
class DynamicDownloadListener(
    val activity: DynamicDetailsActivity,
    val binding: ActivityDynamicDetailsBinding,
    val downloadUtil: DownloadUtil
) : DownloadUtil.OnDownloadListener {

    override fun onDownloadSuccess(file: File) {
        // The count rises before the check. With 3 images, the first success sets it to 1, shows
        // "第2张,共3张" and fetches images[1].
        activity.downloadCount = (activity.downloadCount + 1)
        //刷新相册
        activity.mContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
        // The view changes and the next download run on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            if (activity.downloadCount >= activity.detailsBean.images.size) {
                binding.llProgress.visibility = View.GONE
                activity.showToast("下载成功")
            } else {
                binding.tvDownload.text =
                    ("正在下载第" + (activity.downloadCount + 1) + "张图片,共" + activity.detailsBean.images.size + "张")
                activity.download(
                    downloadUtil,
                    activity.detailsBean.images[activity.downloadCount]
                )
            }
        }
    }

    override fun onDownloading(progress: Int) {
        binding.progressBar.progress = progress
    }

    /**
     * A failure advances the count the same way, so one bad image does not stop the rest. It sends
     * no media scan and shows no success toast.
     */
    override fun onDownloadFailed(e: Exception) {
        activity.downloadCount = (activity.downloadCount + 1)
        GlobalScope.launch(Dispatchers.Main) {
            if (activity.downloadCount >= activity.detailsBean.images.size) {
                binding.llProgress.visibility = View.GONE
            } else {
                binding.tvDownload.text =
                    ("正在下载第" + (activity.downloadCount + 1) + "张图片,共" + activity.detailsBean.images.size + "张")
                activity.download(
                    downloadUtil,
                    activity.detailsBean.images[activity.downloadCount]
                )
            }
        }
    }
}
