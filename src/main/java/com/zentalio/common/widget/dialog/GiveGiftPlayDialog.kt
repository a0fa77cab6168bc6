/*
 * Shows a full-screen, non-cancelable dialog that downloads the gift animation video named by
 * animation and plays it, closing itself when playback ends. A failed download falls back to a
 * copy already saved locally, or else passes the URL to the player. The shared
 * Constants.giftPlaying flag is set at construction and cleared on dismissal, after
 * dismissListener runs.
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
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @ClassName: GiveGiftPlayDialog
 * @Description: 送礼物播放弹窗
 *
 */
class GiveGiftPlayDialog(context: Context, val animation: String, val dismissListener: () -> Unit) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogPlayGiveGiftBinding? = null

    init {
        // Runs during construction; animation and dismissListener are constructor properties, so
        // they are already assigned here.
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_play_give_gift, null, false)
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
            //设置播放结束监听
            giftVideoView.setOnVideoEndedListener {
                // Dismissing fires the listener set below, which reports to the caller and clears
                // the flag.
                dismiss()
            }

            downAnimationMp4(animation, giftVideoView)
        }

        setOnDismissListener {
            dismissListener()
            Constants.giftPlaying = false
        }
    }

    /**
     * 加载礼物动画
     */
    private fun downAnimationMp4(animation: String, giftVideoView: GiftVideoView) {
        // Target folder under the app's external files directory; the same path and name are
        // reused in the failure branch to look for a saved copy.
        val path = context.getExternalFilesDir(null).toString() + "/download/"
        val name = "${animation.getName(".mp4")}"

        DownloadUtil.get().download(animation, path, name, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // Switches to the main dispatcher because setVideoFromSD drives a view.
                GlobalScope.launch(Dispatchers.Main) {
                    giftVideoView.setVideoFromSD(file.path)
                }
            }

            override fun onDownloading(progress: Int) {}

            override fun onDownloadFailed(e: Exception) {
                CrashReport.postCatchedException(e)
                GlobalScope.launch(Dispatchers.Main) {
                    // Both the folder and the file are checked so that an earlier successful
                    // download can still be played; otherwise the remote URL is handed to the
                    // player directly.
                    val saveDir = File(path)
                    if (saveDir.exists()) {
                        val saveFile = File(saveDir, name)
                        if (saveFile.exists()) {
                            giftVideoView.setVideoFromSD(saveFile.path)
                        } else {
                            giftVideoView.setVideoByUrl(animation)
                        }
                    } else {
                        giftVideoView.setVideoByUrl(animation)
                    }
                }
            }
        })
    }
}
