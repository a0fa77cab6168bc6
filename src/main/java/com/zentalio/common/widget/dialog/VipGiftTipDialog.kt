/*
 * Shows a tip dialog that cannot be cancelled and has two buttons: the open-VIP button runs
 * listener and then dismisses, while the cancel button dismisses without calling it.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zentalio.common.R
import com.zentalio.common.databinding.DialogVipGiftTipBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class VipGiftTipDialog(context: Context, val listener: () -> Unit) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogVipGiftTipBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vip_gift_tip, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back press and outside taps are ignored, so one of the two buttons must be chosen to
        // close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            tvOpenVip.onSingleClick {
                listener.invoke()
                dismiss()
            }
            tvCancel.onSingleClick { dismiss() }
        }
    }
}
