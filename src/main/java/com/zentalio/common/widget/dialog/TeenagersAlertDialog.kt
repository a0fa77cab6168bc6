/*
 * Shows a teen-mode notice that cannot be cancelled, with its title and body set in code. One
 * button opens the teen settings screen through ARouter and closes the dialog, and the other runs
 * cancelListener and closes it. Navigation uses a fixed route path string, so the target screen
 * must be registered under that exact path.
 */
package com.zentalio.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.R
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.databinding.DialogAlertTeenagersBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class TeenagersAlertDialog(mContext:Activity,val listener:(VersionBean)->Unit, val cancelListener:() -> Unit) : Dialog(mContext,R.style.StDialog) {

    private var mctx = mContext
    private var mBinding: DialogAlertTeenagersBinding?=null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_alert_teenagers,null,false)
        setContentView(mBinding!!.root)
        window?.let {window->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        // Back presses and outside taps are ignored, so one of the two buttons must be tapped to
        // leave.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let {
            // Texts set here replace whatever the layout defines for these two views.
            it.tvTitle1.text = "青少年模式"
            it.tvContentDialog.text = "为呵护未成年人健康成长，本地找爱特别推出青少年模式，该模式下核心功能无法正常使用。请监护人主动选择，并设置监护密码。"
            it.tvTeenDialog.onSingleClick {
                // Navigation starts before dismiss, and cancelListener is not called on this path,
                // only from the close button.
                ARouter.getInstance().build("/mine/TeensSettingActivity").navigation()
                dismiss()
            }
            it.tvClose.onSingleClick {
                cancelListener.invoke()
                dismiss()
            }
        }
    }
}
