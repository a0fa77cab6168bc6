/*
 * Shows a full-screen, cancelable confirmation dialog with two buttons and reports the user's
 * choice through the listener passed to the constructor. The view is inflated and wired during
 * construction, so the caller only needs to call show(). Cancel reports 1 and confirm reports 2,
 * and each then dismisses the dialog.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogWriteOffBinding

class WriteOffDialog (context: Context,val listener: (flag:Int) -> Unit) :
          Dialog(context, R.style.StDialog) {
     /**
      * Assigned once in initViews during init; it is nullable only because assignment happens
      * after the superclass constructor runs.
      */
     private var mBinding: DialogWriteOffBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.dialog_write_off, null,
                false
            )
        setContentView(mBinding!!.root)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        //设置window的属性
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            it.setGravity(Gravity.CENTER)
            // From API 21 on, content is laid out behind a transparent status bar that the window
            // draws itself; older versions use a translucent status bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val final =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                val decorView: View? = it.decorView
                decorView?.let {
                    it.setSystemUiVisibility(final)
                }
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.setStatusBarColor(Color.TRANSPARENT)
            } else {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        // Closing by back press or an outside tap dismisses without invoking the listener, so the
        // caller receives no flag in that case.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.let {
            it.tvCancel.onSingleClick {
                listener.invoke(1)
                dismiss()
            }
            it.tvSure.onSingleClick {
                listener.invoke(2)
                dismiss()
            }
        }

    }
}
