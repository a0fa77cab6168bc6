/*
 * Receives the result of an SVGA parse. Unless the chat activity is already destroyed, it hands
 * the parsed animation to the image view and steps it to frame 0 with playback on.
 */
package com.zentalio.message.ui

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCompletion(ca:ChatActivity,svga:SVGAImageView) : SVGAParser.ParseCompletion {
  private val activity = ca

    private val svgaImageView = svga

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Skipping a destroyed activity avoids touching views of a screen that has closed.
        if (!activity.isDestroyed) {
            // 解析完成后设置数据并开始播放
            svgaImageView.videoItem = videoItem
            svgaImageView.stepToFrame(0, true)
        }
    }

    override fun onError() {
        // 解析错误回调
    }
}
