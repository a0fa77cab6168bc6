/*
 * Draws the custom received-audio message into a chat row and plays it on tap. onDraw inflates the
 * layout and picks a VIP or default bubble from the member level in the message's cloud custom
 * data. It places the play icon and the unread dot by whether the message is the user's own, and
 * sizes the bubble from the duration. A tap uses the shared AudioPlayer singleton. It either stops
 * any current playback, or animates the icon, marks the message read through customInt and plays
 * data.content, then restores the static icon when playback ends.
 */
package com.zentalio.common.helper.receiveAudio

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

object CustomReceiveAudioTIMUIController {
    /**
     * These values are stored in MessageInfo.customInt to track whether this message's audio has
     * been played.
     */
    private const val UNREAD = 0
    private const val READ = 1

    /**
     * The pixel bounds of the bubble width are computed once, when this object is first used.
     */
    private val AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(100f)
    private val AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(250f)

    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomReceiveAudioMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo?
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_receive_audio, null, false)
        parent.addMessageContentView(view)
        val mContentLayout = view.findViewById<RelativeLayout>(R.id.rlContent)
        val mAudioTimeTv = view.findViewById<TextView>(R.id.audio_time_tv)
        val mAudioPlayIv = view.findViewById<ImageView>(R.id.audio_play_iv)
        val mAudioContentLl = view.findViewById<LinearLayout>(R.id.audio_content_ll)
        //未读的小红点
        val vUnRead = view.findViewById<View>(R.id.vUnRead)
        val isReadTV = view.findViewById<TextView>(R.id.is_read_tv)

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These wrap-content params later replace the content row's params, centring it vertically
        // and aligning it right or left.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // 解析高级消息数据
        info?.run {
            try {
                val jsonData = this.timMessage
                val bean = Gson().fromJson(jsonData?.cloudCustomData, ChatJsonBean::class.java)
                when (bean.lvmember) {
                    "1" -> mContentLayout.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "2" -> mContentLayout.setBackgroundResource(R.drawable.bg_vip_bubble)
                    "3" -> mContentLayout.setBackgroundResource(R.drawable.bg_vip_bubble)
                    else -> mContentLayout.setBackgroundResource(R.drawable.bg_default_bubble)
                }
            } catch (e: Exception) {
                mContentLayout.setBackgroundResource(R.drawable.bg_default_bubble)
            }
            if (info.isSelf) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mAudioPlayIv.setImageResource(R.drawable.voice_msg_playing_white_3)
                // Removing and re-adding the icon moves it to the end of the row, after the time
                // text, for the user's own messages.
                mAudioContentLl.removeView(mAudioPlayIv)
                mAudioContentLl.addView(mAudioPlayIv)
                vUnRead.visibility = View.GONE
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mAudioPlayIv.setImageResource(R.drawable.voice_msg_playing_white_3)
                // For other senders the icon is turned 180 degrees and inserted at index 0, so it
                // sits first and faces the other way.
                mAudioPlayIv.rotation = 180F
                mAudioContentLl.removeView(mAudioPlayIv)
                mAudioContentLl.addView(mAudioPlayIv, 0)
                if (info.customInt == UNREAD) {
                    // This local layoutParams hides the outer one, so the gravity and margin
                    // change isReadTV's own params, not the row's.
                    val layoutParams = isReadTV.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                    layoutParams.leftMargin = 10
                    vUnRead.visibility = View.VISIBLE
                } else {
                    vUnRead.visibility = View.GONE
                }
            }

            mAudioContentLl.layoutParams = layoutParams
            // A duration of 0 is shown and sized as 1 second.
            var audioLength = 1
            if (data.duration != 0) {
                audioLength = data.duration
            }
            val params = mContentLayout.layoutParams
            // 通过音频长度计算音频Layout宽度
            params.width =
                AUDIO_MIN_WIDTH + ScreenUtil.getPxByDp(audioLength.toFloat())
            if (params.width > AUDIO_MAX_WIDTH) {
                params.width = AUDIO_MAX_WIDTH
            }
            mContentLayout.layoutParams = params
            // For example, a duration of 30 shows 30''.
            mAudioTimeTv.text = audioLength.toString() + "''"
            mContentLayout.onSingleClick {
                //声音播放
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay()
                } else {
                    mAudioPlayIv.setImageResource(R.drawable.play_voice_message_white)
                    if (!info.isSelf) {
                        mAudioPlayIv.rotation = 180F
                    }
                    // The cast needs the playing resource to be an animation drawable. It is
                    // started here and stopped in the completion callback.
                    val drawable = mAudioPlayIv.drawable as AnimationDrawable
                    drawable.start()
                    // Marking the MessageInfo as read means a later redraw with this same info
                    // hides the red dot.
                    info.customInt = READ
                    //隐藏阅读提示
                    vUnRead.visibility = View.GONE
                    AudioPlayer.getInstance().startPlay(data.content) {
                        // post queues the reset on the view's message queue. It stops the
                        // animation, restores the static icon and keeps the rotation for other
                        // senders.
                        mAudioPlayIv.post {
                            drawable.stop()
                            mAudioPlayIv.setImageResource(R.drawable.voice_msg_playing_white_3)
                            if (!info.isSelf) {
                                mAudioPlayIv.rotation = 180F
                            }
                        }

                    }
                }
            }
        }
        view.setOnLongClickListener {
            onItemLongClickListener?.onMessageLongClick(
                it,
                position,
                info
            )
            // Returning false leaves the long click unconsumed, so other long-click handling on
            // the view can still run.
            false
        }
    }
}
