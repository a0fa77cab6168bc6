/*
 * Decides what the gift video view plays after an animation download: the downloaded file on
 * success. On failure it plays a saved file at destFileDir/destFileName if one exists, and
 * otherwise the online animation URL. Each path switches to the main dispatcher before touching
 * the view, and download progress is ignored.
 */
package com.zentalio.home.ui

import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 动画文件下载回调
 */
class DownAnimationMp4Listener(
    private val giftVideoView: GiftVideoView,
    private val destFileDir: String,
    private val destFileName: String,
    private val animation: String
) : DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(file: File) {
        GlobalScope.launch(Dispatchers.Main) {
            giftVideoView.setVideoFromSD(file.path)
        }
    }

    override fun onDownloadFailed(e: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            val targetFileDir = File(destFileDir)
            // Falls back to streaming whenever either the folder or the file is missing.
            if (targetFileDir.exists()) {//文件夹存在
                val targetFile = File(targetFileDir, destFileName)
                if (targetFile.exists()) {//如果文件存在就播放
                    giftVideoView.setVideoFromSD(targetFile.path)
                } else {//播放在线的
                    giftVideoView.setVideoByUrl(animation)
                }
            } else {//文件夹不存在 播放在线的
                giftVideoView.setVideoByUrl(animation)
            }
        }
    }

    override fun onDownloading(progress: Int) {
    }
}
