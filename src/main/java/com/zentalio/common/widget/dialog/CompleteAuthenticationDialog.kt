/*
 * Centered dialog showing the user's two verification states, each with a button that reports
 * which verification the user chose to start. It is built in init from a single read of myInfo.
 * The real-person row is treated as done when isReal is 1, and the real-name row when status is 2.
 * A done row shows the grey background and ignores taps. A pending row shows the red background
 * and, when tapped, calls listener with 1 or 2. The close icon calls listener with 3, and every
 * callback is followed by dismiss.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogCompleteAuthenticationBinding
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * title falls back to a default string when the caller passes none.
 */
class CompleteAuthenticationDialog(
    context: Context,
    val title: String = "完成认证获得更多推荐",
    val listener: (
        Int
    ) -> Unit
) : Dialog(context, R.style.StDialog) {
    private var mBinding: DialogCompleteAuthenticationBinding? =
        null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_complete_authentication,
            null,
            false
        )

        setContentView(mBinding!!.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        // Back presses and outside taps are disabled, so the dialog closes only through one of the
        // three callbacks.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.run {
            tvTitle.text = title
            // The info is read once; the click handlers check this same snapshot
            myInfo.apply {
                if (isReal==1) {
                    tvRealPeople.text = "已认证"
                    tvRealPeople.setBackgroundResource(R.drawable.bg_c3c7d2_r14)
                } else {
                    tvRealPeople.text = "去认证"
                    tvRealPeople.setBackgroundResource(R.drawable.bg_ff2742_r14)
                }
                if (status==2) {
                    tvRealName.text = "已认证"
                    tvRealName.setBackgroundResource(R.drawable.bg_c3c7d2_r14)
                } else {
                    tvRealName.text = "去认证"
                    tvRealName.setBackgroundResource(R.drawable.bg_ff2742_r14)
                }


                tvRealPeople.onSingleClick {
                    // A tap on an already-verified row does nothing and leaves the dialog open.
                    if (isReal != 1) {
                        listener(1)
                        dismiss()
                    }
                }
                tvRealName.onSingleClick {
                    if (status != 2) {
                        listener(2)
                        dismiss()
                    }
                }
            }

            ivClose.onSingleClick {
                // Closing always reports 3, whatever the verification states are, so the caller
                // can tell that the user skipped.
                listener(3)
                dismiss()
            }
        }
    }
}
