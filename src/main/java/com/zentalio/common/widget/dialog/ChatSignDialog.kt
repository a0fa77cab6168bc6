/*
 * Shows a centred dialog with two choices and a close button. The dialog cannot be cancelled by
 * back or an outside touch. Tapping clPersonal sends 1 to the listener, and tapping clGuild sends
 * 2; each then closes the dialog. ivClose closes it without calling the listener.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zentalio.common.R
import com.zentalio.common.databinding.DialogChatSignBinding
import com.zentalio.common.utils.singleclick.onSingleClick

import androidx.databinding.DataBindingUtil

class ChatSignDialog(
    context: Context,
    val listener: (Int) -> Unit
) : Dialog(context, R.style.StDialog) {
    private var mBinding: DialogChatSignBinding? = null

    init {
        initViews()
    }

    // 初始化视图
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_chat_sign,null,false)
        setContentView(mBinding!!.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        // Because of these two calls, the bound views are the only way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            clPersonal.onSingleClick {
                listener.invoke(1)
                dismiss()
            }
            clGuild.onSingleClick {
                listener.invoke(2)
                dismiss()
            }
            ivClose.onSingleClick {
                dismiss()
            }
        }

    }
}
