/*
 * Shows a centered prompt that cannot be cancelled, with two actions. The look button runs the
 * caller's callback and then closes, while the close icon only closes without calling it.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogSuperNotSingleBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class SuperNotSingleDialog(
    context: Context,
    val listener:() -> Unit,
) : Dialog(context,R.style.StDialog) {
    private var mBinding:DialogSuperNotSingleBinding?=null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_super_not_single,null,false)
        setContentView(mBinding!!.root)
        window?.let {window->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        // Back presses and outside taps are ignored, so the two buttons are the only ways to close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let {
            // The callback is invoked before dismiss, so it runs while the dialog is still on
            // screen.
            it.tvLook.onSingleClick {
                listener.invoke()
                dismiss()
            }
            it.ivClose.onSingleClick {
                dismiss()
            }
        }
    }

}
