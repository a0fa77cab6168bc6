/*
 * Plays a gift video from a local file by handing its path to the view.
 */
package com.zentalio.message.ui

import com.zentalio.common.widget.giftPlayer.GiftVideoView
import java.io.File

/**
 * 播放已下载的礼物视频
 */
fun playDownloadedGiftVideo(giftVideoView: GiftVideoView, destFile: File) {
    giftVideoView.setVideoFromSD(destFile.path)
}
