/*
 * Shows a full-screen, cancelable confirmation dialog whose confirm button starts in a countdown
 * state and becomes clickable again only when the countdown ends. Everything is built in the
 * constructor: the view is inflated, the window flags are set, a CountDownTimer is started and
 * both buttons are wired. As a result, the countdown begins when the dialog is created rather than
 * when it is shown. Cancel reports 1 and confirm reports 2 to the listener, and each then calls
 * dismiss.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogWriteOffV2Binding

class WriteOffV2Dialog (context: Context,val listener: (flag:Int) -> Unit) :
          Dialog(context, R.style.StDialog) {
     private var mBinding: DialogWriteOffV2Binding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.dialog_write_off_v2, null,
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
            // From API 21 on, content is drawn behind a transparent status bar; earlier versions
            // get a translucent status bar instead.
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
        // Closing by back press or an outside tap skips the listener entirely.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The confirm button stays disabled for 30 seconds
        object : CountDownTimer(30000L,1000){
            // Runs roughly once a second, and the remaining time is floored to whole seconds; for
            // example, 12400 ms left shows 12s. On every tick the button is marked unclickable
            // again and given the hint background.
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.tvSure?.text = "注销（"+(millisUntilFinished/1000).toString()+"s）"
                mBinding?.tvSure?.setClickable(false)
                mBinding?.tvSure?.setBackgroundResource(R.drawable.btn_write_off_right_hint)
            }

            // Restores the plain label, clickability and normal background once the 30000 ms run
            // ends.
            override fun onFinish() {
                mBinding?.tvSure?.text = "注销"
                mBinding?.tvSure?.setClickable(true)
                mBinding?.tvSure?.setBackgroundResource(R.drawable.btn_write_off_right)
            }

        }.start()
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
