/*
 * Shows a centered, non-cancelable dialog listing withdrawal ratio tiers, with a confirm button
 * that counts down and closes the dialog by itself. The countdown begins in the constructor, not
 * when the dialog is shown. Each tick posts to the UI thread to relabel the button, and at zero it
 * dismisses. Tapping the button reports 2 and dismisses, and every dismissal stops the timer and
 * reports 3, so a tap yields 2 then 3 while a timeout yields only 3.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ThreadUtils
import com.zentalio.common.R
import com.zentalio.common.bean.GetCashRatioBean
import com.zentalio.common.databinding.DialogShowWithdrawRateBinding
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.CountdownTimer

class ShowWithDrawCPDialog(context: Context, val listener: (Int) -> Unit) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogShowWithdrawRateBinding? = null
    private val countdownTimer = CountdownTimer()

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_show_withdraw_rate, null, false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            tvSureDialogswr.onSingleClick {
                countdownTimer.stopCountdown()
                listener(2)
                dismiss()
            }
        }

        setOnDismissListener {
            countdownTimer.stopCountdown()
            listener(3)
        }
        startTimeCountDown(5)
    }

    /**
     * The fields change only when both the binding and objInfo are present; otherwise the call
     * leaves the views as they are. For example, cashAmt 100 with ratios 5 and 8 shows "≤100" /
     * "5%" and ">100" / "8%".
     */
    fun setContent(objInfo: GetCashRatioBean?): ShowWithDrawCPDialog {
        if (mBinding != null && objInfo != null) {
            mBinding?.tvTitle1Dialogswr?.text = "≤" + objInfo.cashAmt
            mBinding?.tvTitle3Dialogswr?.text = ">" + objInfo.cashAmt

            mBinding?.tvTitle2Dialogswr?.text = objInfo.minRatio + "%"
            mBinding?.tvTitle4Dialogswr?.text = objInfo.maxRatio + "%"
        }
        return this
    }

    /**
     * Converts seconds to milliseconds and ticks once per second; with the 5 passed from
     * initViews, the total is 5000 ms.
     */
    private fun startTimeCountDown(totalSecond: Int = 0) {
        countdownTimer.startCountdown( totalSecond * 1000L, 1000L, listener = { remainingTime ->
            DemoLog.d("remainingTime", "remainingTime:$remainingTime")
            ThreadUtils.runOnUiThread {
                // A remaining time of 3000 ms shows "3s" on the button, and a remaining time of 0
                // resets the label and dismisses, which also triggers the dismiss listener.
                if (remainingTime == 0L) {
                    mBinding?.tvSureDialogswr?.text = ("我知道了")
                    dismiss()
                } else {
                    mBinding?.tvSureDialogswr?.text = "我知道了（${remainingTime / 1000}s）"
                }
            }
        })
    }

}
