/*
 * Handles Tencent VOD player events for one page. A short delay after the first frame, it hides
 * the page's cover and records that cover on the activity as ivCurCover. When playback is prepared
 * or ends, it calls resume, so the video loops. Progress events map buffered and played
 * milliseconds onto the page's percentage progress bar. Network status is ignored.
 */
package com.zentalio.dynamic.ui.details

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class DynamicVideoDetailsPlayListener(private val progressBar: ProgressBar,
                                      private val ivCover: ImageView,
                                      private val activity: DynamicVideoDetailsActivity)
    : ITXVodPlayListener {
    /**
     * 播放事件通知
     * @param player 点播对象
     * @param event  事件 id
     * @param param  事件参数
     */
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            //收到首帧,稍后隐藏封面
            2003 -> {
                // The interval equals the total of 200 ms, so the timer only matters for its
                // onFinish, which fires once after 200 ms.
                object : CountDownTimer(200, 200) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        ivCover.visibility = View.GONE
                        activity.ivCurCover = ivCover
                    }

                }.start()
            }
            //准备完成,开始播放
            2013 -> {
                player.resume()
            }
            //视频播放结束,循环播放
            2006 -> {
                player.resume()
            }
            //修改进度条
            2005 -> {
                val progW = param.getInt("EVT_PLAYABLE_DURATION_MS")
                val prog = param.getInt("EVT_PLAY_PROGRESS_MS")
                val durat = param.getInt("EVT_PLAY_DURATION_MS")
                // Skipping a zero duration avoids division by zero. For example, a 30000 ms
                // duration with 7500 ms played and 15000 ms buffered gives progress 25 and
                // secondary progress 50.
                if (durat > 0) {
                    progressBar.secondaryProgress = progW * 100 / durat
                    progressBar.progress = prog * 100 / durat
                }
            }
        }
    }

    /**
     * 播放器状态,暂时不用
     * @param player 点播对象
     * @param param  状态参数
     */
    override fun onNetStatus(player: TXVodPlayer, param: Bundle?) {}
}
