/*
 * Reads the length of the user's voice clip and, when it is positive, shows it on the audio row,
 * makes the row visible and clicks it 300 ms later. The MediaPlayer is prepared synchronously only
 * to read the duration, and the view changes are posted to the main dispatcher.
 */
package com.zentalio.home.ui

import android.media.MediaPlayer
import android.view.View
import com.zentalio.common.bean.UserBean
import com.zentalio.home.databinding.ActivityPersonalDetailsBinding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 读取语音时长，显示后自动播放
 */
class AudioLoadLambda(
    private val bean: UserBean,
    private val binding: ActivityPersonalDetailsBinding,
    private val activity: PersonalDetailsActivity
) {
    fun invoke() {
        var duration = 0
        try {
            if (!bean.audioUrl.isNullOrEmpty()) {
                //初始化播放器MediaPlayer
                val mediaPlayer = MediaPlayer()
                //设置播放资源的路径
                mediaPlayer.setDataSource(bean.audioUrl)
                //准备播放文件
                mediaPlayer.prepare()
                duration = mediaPlayer.duration
                if (duration <= 0) return
                GlobalScope.launch(Dispatchers.Main) {
                    // Duration is in milliseconds, so 65400 becomes 65 whole seconds before
                    // getShowTime formats it.
                    binding.tvAudio.text = activity.getShowTime(duration / 1000)
                    binding.clAudio.visibility =
                        if (bean.audioUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    delay(300)
                    binding.clAudio.performClick()
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here, and in that case the audio row is left unchanged.
            e.printStackTrace()
        }
    }
}
