/*
 * Reacts to the result of a gift animation video download. On success it plays the downloaded file
 * in the given GiftVideoView. On failure it calls playGiftVideoFallback with the destination
 * directory, file name and animation string. Progress is only logged, and both playback paths run
 * on the main dispatcher so the view is touched on the main thread.
 */
package com.zentalio.message.ui

import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownAnimationMp4Listener(
    private val giftVideoView: GiftVideoView,
    private val destFileDir:String,
    private val destFileName:String,
    private val animation:String
) : DownloadUtil.OnDownloadListener {

    override fun onDownloadSuccess(file: File) {
        DemoLog.d("xxlfc","---- ChatActivity---downAnimationMp4  onDownloadSuccess file:   :$file")
        // GlobalScope is not tied to any lifecycle, so the coroutine still runs even if the chat
        // screen has closed by the time the download finishes.
        GlobalScope.launch(Dispatchers.Main){
            playDownloadedGiftVideo(giftVideoView,file)
        }
    }

    override fun onDownloading(progress: Int) {
        DemoLog.d("xxlfc","---- ChatActivity---downAnimationMp4  onDownloading progress:   :$progress")
    }

    override fun onDownloadFailed(e: Exception) {
        DemoLog.d("xxlfc","---- ChatActivity---downAnimationMp4  onDownloadFailed Exception:   :$e")
        GlobalScope.launch(Dispatchers.Main){
           playGiftVideoFallback(destFileDir,destFileName,giftVideoView,animation)
        }
    }
}
