// Stand-in for LiteAV's TXVodPlayer: no decoding; starting a URL reports prepared, first frame and
// begin to the listener (on the main looper), then stays "playing" until paused or stopped.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private int generation;
    private boolean started;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        final int current = ++generation;
        started = true;
        playing = true;
        // Only these three events are posted. Unlike the real player, no PLAY_EVT_PLAY_PROGRESS or
        // PLAY_EVT_PLAY_END ever follows, and seek does nothing.
        handler.post(() -> {
            for (int event : new int[]{TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED,
                    TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, TXLiveConstants.PLAY_EVT_PLAY_BEGIN}) {
                if (current != generation || listener == null) {
                    return;
                }
                listener.onPlayEvent(this, event, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        started = false;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = started;
    }

    public void seek(int seconds) {
    }

    public void setMute(boolean mute) {
    }

    public boolean isPlaying() {
        return playing;
    }
}
