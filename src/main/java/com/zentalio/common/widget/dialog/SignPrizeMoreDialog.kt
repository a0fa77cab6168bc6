/*
 * Shows a sign-in reward popup with one, two or three prize slots, each filled from one SignInBean
 * by its signType and points. All setup runs in the constructor through initViews. It inflates the
 * layout, sets slot visibility from the list size, enlarges the lone slot when there is a single
 * prize, and wires the confirm button. Every close goes through the overridden dismiss, and the
 * dismiss listener then runs the caller's callback, so the callback fires on each dismissal
 * however the dialog was closed.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.SignInBean
import com.zentalio.common.databinding.DialogSignPrizeMoreBinding
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * The list is read only during construction, so later changes to it do not update the slots
 * already shown.
 */
class SignPrizeMoreDialog(
    context: Context,
    val listBeans: MutableList<SignInBean>,
    val listener: () -> Unit
) : Dialog(context, R.style.StDialog) {
    /**
     * Assigned once in initViews and used only there to reach the slot views and the confirm
     * button.
     */
    private var mBinding: DialogSignPrizeMoreBinding? = null
    /**
     * Cleared by dismiss after it is cancelled, so the reference does not outlive a dismissal.
     */
    private var mCountDownTimer: CountDownTimer? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_sign_prize_more,
            null,
            false
        )
        // Non-null here because it was assigned by the inflate call just above.
        setContentView(mBinding!!.root)

        // Full width, with height wrapping the content, centered on screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back presses and outside taps are both ignored, so only the confirm button or an
        // explicit dismiss call closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let{
            // Slot 1 is always shown, slot 2 is hidden only for exactly one prize, and slot 3 is
            // shown only for exactly three. For size 2, slots 1 and 2 show and slot 3 is gone. For
            // size 0 or 4, slots 1 and 2 show, slot 3 is gone, and no branch below fills either
            // slot.
            it.layGift1.visibility = View.VISIBLE
            it.layGift2.visibility = if(listBeans.size == 1)View.GONE else View.VISIBLE
            it.layGift3.visibility = if(listBeans.size == 3)View.VISIBLE else View.GONE

            // With one prize, slot 1 is restyled: its child is pulled up by a negative 50dp top
            // margin, the icon becomes 100dp square and the label sits 40dp lower. Each params
            // object is read, edited and assigned back so the view lays itself out again.
            if(listBeans.size == 1){
                val params1: ConstraintLayout.LayoutParams = it.layGift1Child.layoutParams as ConstraintLayout.LayoutParams
                params1.topMargin = SizeUtils.dp2px(ModuleApplication.instance,-50f)
                it.layGift1Child.layoutParams = params1

                val params2: ConstraintLayout.LayoutParams = it.ivPrize1.layoutParams as ConstraintLayout.LayoutParams
                params2.width = SizeUtils.dp2px(ModuleApplication.instance,100f)
                // The height copies the converted width, so the icon stays square whatever pixel
                // value the conversion gives.
                params2.height = params2.width
                it.ivPrize1.layoutParams = params2

                val params3: ConstraintLayout.LayoutParams = it.tvPrize1.layoutParams as ConstraintLayout.LayoutParams
                params3.topMargin = SizeUtils.dp2px(ModuleApplication.instance,40f)
                it.tvPrize1.layoutParams = params3

                // sign types: 1 = coins, 3 = VIP, 4 = chat card
                when(listBeans[0].signType) {
                    1 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize1.text = "金币×${listBeans[0].points}"
                    }
                    3 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize1.text = "VIP×${listBeans[0].points}"
                    }
                    4 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize1.text = "聊天卡×${listBeans[0].points}"
                    }
                }
            } else if(listBeans.size == 2) {
                // With two prizes, entry 0 fills slot 1 and entry 1 fills slot 2. They use the
                // same type mapping as the single case, but the slots keep their layout sizes.
                when(listBeans[0].signType) {
                    1 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize1.text = "金币×${listBeans[0].points}"
                    }
                    3 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize1.text = "VIP×${listBeans[0].points}"
                    }
                    4 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize1.text = "聊天卡×${listBeans[0].points}"
                    }
                }
                when(listBeans[1].signType) {
                    1 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize2.text = "金币×${listBeans[1].points}"
                    }
                    3 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize2.text = "VIP×${listBeans[1].points}"
                    }
                    4 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize2.text = "聊天卡×${listBeans[1].points}"
                    }
                }
            } else if(listBeans.size == 3) {
                // With three prizes, entries 0, 1 and 2 fill slots 1, 2 and 3 in list order. Each
                // entry falls back to the layout defaults for an unmatched type.
                when(listBeans[0].signType) {
                    1 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize1.text = "金币×${listBeans[0].points}"
                    }
                    3 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize1.text = "VIP×${listBeans[0].points}"
                    }
                    4 -> {
                        it.ivPrize1.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize1.text = "聊天卡×${listBeans[0].points}"
                    }
                }
                when(listBeans[1].signType) {
                    1 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize2.text = "金币×${listBeans[1].points}"
                    }
                    3 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize2.text = "VIP×${listBeans[1].points}"
                    }
                    4 -> {
                        it.ivPrize2.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize2.text = "聊天卡×${listBeans[1].points}"
                    }
                }
                when(listBeans[2].signType) {
                    1 -> {
                        it.ivPrize3.setImageResource(R.drawable.pic_cj_xiangd)
                        it.tvPrize3.text = "金币×${listBeans[2].points}"
                    }
                    3 -> {
                        it.ivPrize3.setImageResource(R.drawable.pic_cj_vip)
                        it.tvPrize3.text = "VIP×${listBeans[2].points}"
                    }
                    4 -> {
                        it.ivPrize3.setImageResource(R.drawable.pic_cj_liaotk)
                        it.tvPrize3.text = "聊天卡×${listBeans[2].points}"
                    }
                }
            }

            // Set to a 2000 ms span with 1000 ms ticks; onTick does nothing, and onFinish closes
            // through the overridden dismiss, which also cancels and clears this timer.
            mCountDownTimer = object : CountDownTimer(2000,1000){
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    dismiss()
                }
            }

            // Closing here triggers the dismiss listener, so the caller's callback runs after the
            // confirm tap.
            it.tvSure.onSingleClick {
                dismiss()
            }
        }

        // Runs the callback on every dismissal, whether it comes from the confirm button, the
        // timer or an outside dismiss call.
        setOnDismissListener {
            listener.invoke()
        }
    }

    /**
     * Hides the dialog through the base class first, then cancels and drops the timer; because the
     * field is nulled, a later call skips the cancel.
     */
    override fun dismiss() {
        super.dismiss()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

}
