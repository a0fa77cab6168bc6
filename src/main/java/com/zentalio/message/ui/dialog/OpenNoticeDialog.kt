/*
 * Shows a dismissible prompt with an SVGA animation decoded from the app's assets and an open
 * button that invokes the caller's listener. The animation is attached and started only when
 * parsing completes. The dialog can also be closed with ivClose, the back key or a touch outside.
 */
package com.zentalio.message.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogOpenNoticeBinding

class OpenNoticeDialog(
    context: Context,
    val listener: () -> Unit,
) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogOpenNoticeBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_open_notice, null, false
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

        // Back presses and outside touches close the dialog without calling listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.apply {
            val parser = SVGAParser(context)
            parser.decodeFromAssets("open_notice.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svga.setVideoItem(videoItem)
                    // The second argument starts playback from the first frame.
                    svga.stepToFrame(0, true)
                }

                override fun onError() {
                }

            })

            tvOpen.onSingleClick {
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // showing.
                listener.invoke()
                dismiss()
            }
            ivClose.onSingleClick { dismiss() }
        }
    }
}
