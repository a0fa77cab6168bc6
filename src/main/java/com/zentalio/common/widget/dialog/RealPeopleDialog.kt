/*
 * Shows a centered, full-width real-person verification prompt. Neither the back key nor an
 * outside tap can close it, so within this class the close icon is the only path that dismisses
 * it.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogRealPeopleBinding
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * 真人验证弹窗
 * */
class RealPeopleDialog(context: Context) : Dialog(context, R.style.StDialog) {

    /**
     * Nullable, but it is assigned during construction, so it is non-null after init.
     */
    private var mBinding: DialogRealPeopleBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_real_people,
                null,
                false
            )
        setContentView(mBinding!!.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        // With both flags false, the dialog closes only through an explicit dismiss call, such as
        // the one in the close icon's handler.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.run {
            // The confirm button currently has no action
            tvSure.onSingleClick {
            }
            ivClose.onSingleClick {
                dismiss()
            }
        }
    }
}
