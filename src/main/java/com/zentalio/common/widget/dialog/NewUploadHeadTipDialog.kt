/*
 * Shows a centered tip dialog with two labels, each pairing dark text with a colored percentage,
 * one positive and one negative. Views and click handlers are set up once in the constructor.
 * Tapping the upload view runs listener and tapping the close icon runs canclelistener; each
 * handler runs its callback before it dismisses the dialog.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogNewUploadHeadTipBinding
import com.zentalio.common.utils.singleclick.onSingleClick
import me.gujun.android.span.span

class NewUploadHeadTipDialog(
    context: Context,
    val listener: () -> Unit,
    val canclelistener: () -> Unit
) :
    Dialog(context, R.style.StDialog) {
    private var mBinding: DialogNewUploadHeadTipBinding? = null

    /**
     * Runs during construction, so the views and handlers exist before any caller can call show.
     */
    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_new_upload_head_tip,
            null,
            false
        )
        setContentView(mBinding!!.root)
        // Set after setContentView so the window spans the full screen width instead of the
        // style's default size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back press and outside taps are both disabled, so the dialog closes only through the two
        // click handlers below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            // Each label is built from two spans so the percentage can have its own color; the
            // colors are looked up from context when the label is built.
            tv1.text= span {
                span("关注度"){
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                span("+300%"){
                    textColor = ContextCompat.getColor(context, R.color.color_FF2742)
                }

            }
            tv2.text=span {
                span("关注度"){
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                span("-100%"){
                    textColor = ContextCompat.getColor(context, R.color.color_40C381)
                }

            }
          // The callback runs before dismiss, so the caller's code runs while the dialog is still
          // showing.
          tvUpload.onSingleClick {
              listener.invoke()
              dismiss()
          }
            ivClose.onSingleClick {
                canclelistener.invoke()
                dismiss()
            }

        }

    }
}
