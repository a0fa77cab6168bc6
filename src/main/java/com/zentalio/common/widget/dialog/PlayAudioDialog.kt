/*
 * Shows a centered, non-cancelable dialog that plays the audio file at path when its play button
 * is tapped, next to an animation played from an asset video. The video reloads the same asset
 * each time it ends, so it loops while the dialog is open. Every dismiss path goes through the
 * overridden dismiss, which stops AudioPlayer before closing.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zentalio.common.R
import com.zentalio.common.databinding.DialogAudioPlayBinding
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.tencent.qcloud.tim.uikit.component.AudioPlayer

class PlayAudioDialog(
    context: Context,
    val path: String
) : Dialog(context, R.style.StDialog) {

    private var mBinding : DialogAudioPlayBinding ?= null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_audio_play, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.let { binding ->
            binding.giftVideoView.apply {
                setAlphaMode(AlphaMode.LeftAlphaRightColor)
                setVideoFromAssets("blind_date_record_audio.mp4")
                // Reloading the asset on end is what makes the animation repeat.
                setOnVideoEndedListener {
                    setVideoFromAssets("blind_date_record_audio.mp4")
                }
            }

            binding.ivPlay.onSingleClick {
                // The video view is made visible inside the callback passed to startPlay, not at
                // the moment of the tap.
                AudioPlayer.getInstance().startPlay(path){
                    binding.giftVideoView.visibility = View.VISIBLE
                }
            }

            binding.ivClose.onSingleClick {
                dismiss()
            }

        }
    }

    /**
     * AudioPlayer is reached through getInstance rather than owned by the dialog, so playback is
     * stopped here to keep it from outliving the dialog.
     */
    override fun dismiss() {
        AudioPlayer.getInstance().stopPlay()
        super.dismiss()
    }

}
