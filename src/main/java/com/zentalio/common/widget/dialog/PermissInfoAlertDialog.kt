package com.zentalio.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogTopPermissionAlertdialogBinding
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * Banner at the top of the screen telling why a permission is asked for while the system request
 * is up; callers dismiss it when the result arrives. Tapping it runs listener and closes it.
 */
class PermissInfoAlertDialog(
    activity: Activity,
    private val content: String,
    private val listener: () -> Unit
) : Dialog(activity, R.style.StDialog) {
    private var mBinding: DialogTopPermissionAlertdialogBinding? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_top_permission_alertdialog,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.TOP)
        window?.setDimAmount(0f)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            tvNotice.text = content
            clItem.onSingleClick {
                listener.invoke()
                dismiss()
            }
        }
    }
}
