/*
 * Loads a parsed SVGA animation into svgaCp and starts it from frame 0; parse errors are ignored.
 */
package com.zentalio.message.ui

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.message.databinding.ActivityChatBinding

/**
 * SVGA解析完成回调
 */
class ChatActivitySvgaParseCompletion(
    private val activity: ChatActivity,
    private val binding: ActivityChatBinding
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {

        // Parsing completes later, so the view is touched only if the activity is not destroyed.
        if (!activity.isDestroyed) {

            binding.svgaCp.setVideoItem(videoItem)
            binding.svgaCp.stepToFrame(0, true)
        }
    }

    override fun onError() {}
}
