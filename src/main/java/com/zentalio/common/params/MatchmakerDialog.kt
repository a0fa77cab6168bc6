/*
 * Shows a centered, non-cancelable dialog inflated from dialog_match_maker and reports the tapped
 * button to the listener: 1 for cancel, 2 for confirm, then closes. Constants.showPunishDialog is
 * held true from construction until dismissal.
 */
package com.zentalio.common.params

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogMatchMakerBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick

class MatchmakerDialog(context: Context,val listener: (action: Int) -> Unit) : Dialog(context, R.style.StDialog) {
    private var mBinding: DialogMatchMakerBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Set during construction, not on show, so the flag turns true even if show is never
        // called.
        Constants.showPunishDialog = true
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_match_maker,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back press and outside touches are ignored, so only the two buttons close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.run {
            tvCancel.onSingleClick {
                listener.invoke(1)
                dismiss()
            }

            tvConfirm.onSingleClick {
                listener.invoke(2)
                dismiss()
            }

        }
        // Any dismissal, by either button or otherwise, resets the shared flag.
        setOnDismissListener { Constants.showPunishDialog = false }
    }
}
