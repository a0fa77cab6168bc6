/*
 * Full-screen dialog celebrating a completed task. Tapping a gold image swaps it for an SVGA
 * animation, and when the animation finishes the dialog calls listener and closes. While the
 * dialog exists, Constants.isTaskDialogShow is true. It is set at construction and cleared in the
 * overridden dismiss, so both the animation path and the close icon clear it. When canDrawOverlays
 * is set, the window is given an overlay type so it can appear above other apps. The close icon
 * dismisses without calling listener.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogCompleteTaskBinding
import com.zentalio.common.helper.xxySecretary.CustomXxySecretaryMessage
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * canDrawOverlays should only be true when the app holds the overlay permission, because it
 * switches the window type to a system overlay.
 */
class CompleteTaskDialog(
    context: Context,
    private val xxySecretaryMessage: CustomXxySecretaryMessage,
    private val canDrawOverlays: Boolean,
    val listener: () -> Unit
) : Dialog(context, R.style.StDialog) {
    private var mBinding: DialogCompleteTaskBinding? = null

    init {
        initViews()
    }

    private fun initViews() {

        // Set in init rather than in show, so the flag turns true as soon as the dialog is
        // constructed.
        Constants.isTaskDialogShow = true
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_complete_task,
            null,
            false
        )

        setContentView(mBinding!!.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
        if (canDrawOverlays) {
            // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 (O) on, and
            // TYPE_SYSTEM_ALERT is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }

        // From Lollipop on, content is laid out under a transparent status bar. Older versions use
        // a translucent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }


        // Back presses and outside taps can't close it, so only the animation or the close icon
        // ends the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.run {
            tvContent.text = xxySecretaryMessage.taskname

            svgaGold.setCallback(object : SVGACallback{
                override fun onPause() {
                }

                // The animation ending is the only path that calls listener, and it does so before
                // dismissing.
                override fun onFinished() {
                    listener()
                    this@CompleteTaskDialog.dismiss()
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }

            })

            ivGold.onSingleClick {
                // The static image is hidden and the animation view is shown before decoding
                // starts, so the image can't be tapped again during playback.
                ivGold.visibility = View.INVISIBLE
                svgaGold.visibility = View.VISIBLE
                SVGAParser(context).decodeFromAssets("complete_task.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaGold.videoItem = videoItem
                        // Starts at frame 0 and plays. When playback ends, onFinished above fires.
                        svgaGold.stepToFrame(0, true)
                    }
                    override fun onError() {
                    }
                })
            }

            ivClose.onSingleClick {
                dismiss()
            }
        }
    }

    override fun dismiss() {

        super.dismiss()
        // Cleared after super.dismiss, so every dismiss path, including the animation callback,
        // resets the flag.
        Constants.isTaskDialogShow = false
    }
}
