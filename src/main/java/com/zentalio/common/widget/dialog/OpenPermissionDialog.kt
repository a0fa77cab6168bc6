/*
 * Centered permission prompt that shows a title and a confirm label, both with defaults, and
 * reports the user's choice through one integer callback. Confirm passes 2 and cancel passes 1,
 * and both then dismiss the dialog. Views are built in the constructor, and back press and outside
 * taps are disabled, so these two buttons are the only way to close it.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogOpenPermissionBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class OpenPermissionDialog(
    context: Context,
    val title: String = "为了上传手机图片、及保存文件至手机，请先同意存储权限",
    val confirmText: String = "去开启",
    val listener: (type: Int) -> Unit
) :
    Dialog(context, R.style.StDialog) {
    private var mBinding: DialogOpenPermissionBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_open_permission,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            // Both texts come from constructor arguments, so callers can replace the defaults
            // without changing the layout.
            tvTitle.text = title
            tvConfirm.text = confirmText
            tvConfirm.onSingleClick {
                listener.invoke(2)
                dismiss()
            }
            tvCancel.onSingleClick {
                listener.invoke(1)
                dismiss()
            }
        }

    }
}
