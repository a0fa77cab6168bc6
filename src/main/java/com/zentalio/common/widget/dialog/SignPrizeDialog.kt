/*
 * Shows a reward popup for one SignInBean, picking an icon and a text from signType and using
 * points as the amount. The dialog cannot be closed by back or outside taps. It closes either from
 * the sure button or after a 2-second CountDownTimer started during init. Every dismissal runs
 * listener through the dismiss listener, and the overridden dismiss stops and clears the timer
 * whatever the outcome.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.SignInBean
import com.zentalio.common.databinding.DialogSignPrizeBinding
import com.zentalio.common.utils.singleclick.onSingleClick

class SignPrizeDialog(
    context: Context,
    val bean: SignInBean,
    val listener: () -> Unit
) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogSignPrizeBinding? = null

    /**
     * Held so dismiss can cancel it; it is null once the dialog has been dismissed.
     */
    private  var mCountDownTimer:CountDownTimer? = null;

    init {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_sign_prize,
            null, false
        )
        setContentView(mBinding!!.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {


            //动态显示
            when (bean.signType) {
                //1 金币
                1 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_bean)
                    tvPrize.text = "金币奖励×${bean.points}"
                }

                //爱奇艺会员月卡
                5 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_aqiyi)
                    tvPrize.text = "爱奇艺会员月卡×${bean.points}"
                }

                //6 免聊卡
                6 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_free_card)
                    tvPrize.text = "免聊卡×${bean.points}"
                }

                //7 免费抽奖
                7 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_lottery)
                    tvPrize.text = "免费抽奖×${bean.points}"
                    // Only type 7 changes the button label; its click handler is the same dismiss
                    // as for every other type.
                    tvSure.text = "去抽奖"
                }

                //8、9、10 VIP
                8,9,10 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_vip_big)
                    tvPrize.text = "VIP×${bean.points}天"
                }

                //11 现金
                11 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_cash)
                    tvPrize.text = "${bean.points.toString()}元现金"
                }

                //12 积分
                12 -> {
                    ivPrize.setImageResource(R.drawable.ic_sign_get_integral)
                    tvPrize.text = "积分奖励×${bean.points}"
                }

            }


            //自动2秒后消失
            mCountDownTimer = object: CountDownTimer(2000,1000){

                // Ticks every 1000 ms but does nothing; only the finish at 2000 ms acts.
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // Calls the overridden dismiss, which also cancels and clears this timer.
                    this@SignPrizeDialog.dismiss()
                }
            }
            mCountDownTimer!!.start();

            //知道了
            tvSure.onSingleClick(listener = {
                this@SignPrizeDialog.dismiss()
            })
        }

        // Fires on each real dismissal, whether it comes from the timer, the button or outside
        // code, so the caller learns when the dialog has closed.
        setOnDismissListener {
            listener.invoke()
        }
    }

    override fun dismiss() {
        // An exception from super.dismiss is printed and swallowed, and the finally block still
        // cancels the timer. So a button tap before 2 s keeps onFinish from calling dismiss a
        // second time.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
    }
}
