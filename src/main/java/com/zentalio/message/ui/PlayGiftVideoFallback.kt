/*
 * Plays the gift animation from the cached file when both the directory and the file exist. If
 * either is missing, it streams the animation from its URL.
 */
package com.zentalio.message.ui

import com.zentalio.common.widget.giftPlayer.GiftVideoView
import java.io.File

 fun playGiftVideoFallback(destFileDir: String, destFileName: String, giftVideoView: GiftVideoView,animation:String) {
    val outFile = File(destFileDir)
    if (outFile.exists()) {
        val destFile = File(outFile, destFileName)
        if (destFile.exists()) {
            playDownloadedGiftVideo(giftVideoView, destFile)
        }else {
            giftVideoView.setVideoByUrl(animation)
        }
    }else {
        giftVideoView.setVideoByUrl(animation)
    }
}
