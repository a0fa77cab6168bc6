/*
 * Full-screen, non-cancelable dialog that plays the bundled heartbeat.mp4 asset through the same
 * layout and video view as the gift player, closing itself when the video ends. It sets the shared
 * Constants.giftPlaying flag while shown; dismissal calls dismissListener and then clears the
 * flag.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogPlayGiveGiftBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.widget.giftPlayer.AlphaMode

/**
 * @ClassName: HeartbeatPlayDialog
 * @PackageName: com.zentalio.common.widget.dialog
 * @Description: 播放心动按钮动画
 *
 */
class HeartbeatPlayDialog(
    context: Context,
    val dismissListener: () -> Unit
) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogPlayGiveGiftBinding? = null

    init {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_play_give_gift,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.let {
            Constants.giftPlaying = true
            val giftVideoView = it.giftVideoView
            giftVideoView.setAlphaMode(AlphaMode.LeftAlphaRightColor)
            // Loaded from assets, so no download or fallback is needed, unlike the gift dialog.
            giftVideoView.setVideoFromAssets("heartbeat.mp4")
            //设置播放结束监听
            giftVideoView.setOnVideoEndedListener {
                dismiss()
            }
        }

        setOnDismissListener {
            dismissListener()
            // Cleared after the caller's listener runs, so the listener still sees the flag set.
            Constants.giftPlaying = false
        }
    }
}
