/*
 * Handles VOD player events for the chat screen. When playback starts, it shows the video layout
 * only if the activity has a non-empty video URL, and otherwise hides it. When playback ends, it
 * restarts the same URL, so the video loops.
 */
package com.zentalio.message.ui

import android.os.Bundle
import android.view.View
import com.zentalio.message.databinding.ActivityChatBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class VodPlayListener(ca:ChatActivity,bi:ActivityChatBinding): ITXVodPlayListener{
    private val activity:ChatActivity = ca
    private val binding_:ActivityChatBinding = bi
    override fun onPlayEvent(player: TXVodPlayer, event: Int, bundle: Bundle) {
        // Event codes other than 2004 and 2006 fall through and are ignored. If mVodPlayer is null
        // at the end event, nothing restarts.
        when (event) {
            // playback started
            2004 -> {
                if (activity.videoInfoUrl.isNullOrEmpty()) {
                    binding_.chatLayout.layVideoShow.visibility = View.GONE
                } else {
                    binding_.chatLayout.layVideoShow.visibility = View.VISIBLE
                }
            }

            // playback ended: start again
            2006 -> activity.mVodPlayer?.startVodPlay(
                activity.videoInfoUrl
            )

        }
    }

    /**
     * Network status updates are not used.
     */
    override fun onNetStatus(player: TXVodPlayer, bundle: Bundle?) {
    }
}
