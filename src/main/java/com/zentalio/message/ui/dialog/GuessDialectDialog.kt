/*
 * Collects a recorded voice clip and three region names, then passes them to the caller's
 * callback. Holding the record area starts recording through the shared AudioPlayer, and the touch
 * listener tracks vertical finger travel in mAudioCancel. When AudioPlayer reports completion,
 * recordComplete either discards the clip or keeps its path and swaps the record area for a play
 * area. The send button invokes sendGussDialectListener only once a path exists and all three text
 * fields are non-empty. The animation helpers post their view changes to the root view, and
 * dismiss stops both recording and playback.
 */
package com.zentalio.message.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogGuessDialectBinding
import com.tencent.qcloud.tim.uikit.component.AudioPlayer

class GuessDialectDialog(
    context: Context,
    val sendGussDialectListener: (path: String, oneCity: String, twoCity: String, threeCity: String) -> Unit,
) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogGuessDialectBinding? = null
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Y position of the finger at ACTION_DOWN; later events compare against it to detect an upward
     * swipe.
     */
    private var mStartRecordY = 0f
    /**
     * True means the current recording is to be discarded; recordComplete reads the value set at
     * ACTION_UP.
     */
    private var mAudioCancel = false

    /**
     * Stays empty until recordComplete accepts a clip of at least 1000 duration units; send
     * refuses to proceed while it is empty.
     */
    private var path: String = ""
    private var oneCity: String = ""
    private var twoCity: String = ""
    private var threeCity: String = ""

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_guess_dialect, null, false
        )
        setContentView(mBinding!!.root)

        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogWindow.setGravity(Gravity.CENTER)
        }

        // Back presses and outside touches do not close the dialog, so it closes through ivClose
        // or a successful send, both of which use the overridden dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            ivClose.onSingleClick { dismiss() }
            llPlay.onSingleClick {
                // The animated drawable must be set first, because the cast below requires
                // ivPlay.drawable to be an AnimationDrawable.
                ivPlay.setImageResource(R.drawable.play_voice_message_black)

                val animationDrawable: AnimationDrawable = ivPlay.drawable as AnimationDrawable
                animationDrawable.start()
                AudioPlayer.getInstance().startPlay(path) {
                    ivPlay.post {
                        animationDrawable.stop()
                        ivPlay.setImageResource(R.drawable.voice_msg_playing_black_3)
                    }
                }
            }
            tvSend.onSingleClick {
                // Checks run in order: recording, then the first, second and third region. The
                // first failure shows a toast and stops.
                if (path.isEmpty()) {
                    ToastUtil.show("请先录音")
                    return@onSingleClick
                }

                oneCity = etOne.text.toString()
                twoCity = etTwo.text.toString()
                threeCity = etThree.text.toString()

                if (oneCity.isEmpty()) {
                    ToastUtil.show("请设置第一个地区")
                    return@onSingleClick
                }

                if (twoCity.isEmpty()) {
                    ToastUtil.show("请设置第二个地区")
                    return@onSingleClick
                }

                if (threeCity.isEmpty()) {
                    ToastUtil.show("请设置第三个地区")
                    return@onSingleClick
                }

                // The listener runs before dismiss, which then stops any playback still running.
                sendGussDialectListener.invoke(path, oneCity, twoCity, threeCity)

                dismiss()
            }

            // 手指上滑超过100像素视为取消发送
            llRecord.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Starts as true, so the first ACTION_MOVE within range calls
                        // startRecording again; the final value is recomputed at ACTION_UP.
                        mAudioCancel = true

                        mStartRecordY = event.y
                        startRecording()
                        tvRecord.text = context.getString(R.string.release_end)
                        AudioPlayer.getInstance().startRecord { recordComplete(it) }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Example: down at y=500 and up at y=380 gives -120 < -100, so the clip is
                        // discarded; up at y=420 gives -80, so it is kept.
                        mAudioCancel = (event.y - mStartRecordY) < -100f
                        stopRecording()
                        AudioPlayer.getInstance().stopRecord()
                        tvRecord.text = context.getString(R.string.hold_say)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Crossing the threshold shows the cancel hint. Moving back below it
                        // restarts the recording animation only once, because mAudioCancel is then
                        // cleared.
                        if (event.y - mStartRecordY < -100f) {
                            mAudioCancel = true
                            cancelRecording()
                        } else {
                            if (mAudioCancel) {
                                startRecording()
                            }
                            mAudioCancel = false
                        }
                        tvRecord.text = context.getString(R.string.release_end)
                    }
                    else -> {
                    }
                }
                // Returning false leaves the event unconsumed by this listener, so the view's own
                // touch handling still runs.
                return@setOnTouchListener false
            }
        }
    }

    /**
     * 语音录制完成之后的处理
     */
    private fun recordComplete(recordSuccess: Boolean) {
        val duration = AudioPlayer.getInstance().duration
        // A failed recording or a zero duration shows the failure tip through stopAbnormally(5).
        if (recordSuccess && duration != 0) {
            if (mAudioCancel) {
                cancelRecording()
            } else {
                // Example: a duration of 800 goes to stopAbnormally(4), which shows the too-short
                // tip, and path stays unchanged.
                if (duration < 1000) { // 少于1秒视为录音过短
                    stopAbnormally(4)
                    return
                }
                val path = AudioPlayer.getInstance().path
                this.path = path

                mBinding?.apply {
                    // Once a clip is kept, the record area is hidden and playback is offered
                    // instead, so no further recording can start in this dialog.
                    llPlay.visibility = View.VISIBLE
                    llRecord.visibility = View.GONE
                    mRecordingGroup.visibility = View.GONE
                }

                stopRecording()
            }
        } else {
            stopAbnormally(5)
        }
    }

    /**
     * 录音动画开始
     */
    private fun startRecording() {
        // Posted to the root view so the changes run on the UI thread; any playback is stopped
        // before the recording group is shown.
        mBinding?.root?.post {
            AudioPlayer.getInstance().stopPlay()
            mBinding?.mRecordingGroup?.visibility = View.VISIBLE
            mBinding?.mRecordingIcon?.setImageResource(R.drawable.recording_volume)
            // Stored so that stopRecording and stopAbnormally stop this same animation.
            mVolumeAnim = mBinding?.mRecordingIcon?.drawable as AnimationDrawable
            mVolumeAnim?.start()
            mBinding?.mRecordingTips?.setTextColor(Color.WHITE)
            mBinding?.mRecordingTips?.text = context.getString(R.string.down_cancle_send)
        }
    }

    /**
     * 语音录制动画结束
     */
    private fun stopRecording() {
        // Hides the recording group 500 ms later rather than at once.
        mBinding?.root?.postDelayed({
            mVolumeAnim?.stop()
            mBinding?.mRecordingGroup?.visibility = View.GONE
        }, 500)
    }

    /**
     * 录音动画异常结束
     *
     * @param event 4 表示录音过短，其他表示录音失败
     */
    private fun stopAbnormally(event: Int) {
        // The tip is shown right away, and the whole group is hidden after 1000 ms, so the tip
        // stays visible for about a second.
        mBinding?.root?.post {
            mVolumeAnim?.stop()
            mBinding?.mRecordingIcon?.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mBinding?.mRecordingTips?.setTextColor(Color.WHITE)
            if (event == 4) {
                mBinding?.mRecordingTips?.text = context.getString(R.string.say_time_short)
            } else {
                mBinding?.mRecordingTips?.text = context.getString(R.string.record_fail)
            }
        }
        mBinding?.root?.postDelayed({
            mBinding?.mRecordingGroup?.visibility = View.GONE
        }, 1000)
    }

    /**
     * 语音录制发送取消（手指向上滑动后松开）
     *
     */
    private fun cancelRecording() {
        // Only the icon and tip change; the volume animation started by startRecording keeps
        // running here.
        mBinding?.root?.post {
            mBinding?.mRecordingIcon?.setImageResource(R.drawable.ic_volume_dialog_cancel)
            mBinding?.mRecordingTips?.text = context.getString(R.string.up_cancle_send)
        }
    }

    override fun dismiss() {
        // Stops the shared AudioPlayer on every dismissal path, including the close button and a
        // successful send.
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        super.dismiss()
    }
}
