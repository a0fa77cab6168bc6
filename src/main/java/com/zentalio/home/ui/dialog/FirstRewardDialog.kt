/*
 * Shows a welcome dialog that cannot be cancelled and greets the logged-in user with a colored
 * message built from their city and a constants value. The dialog inflates and fills its views
 * once, in init, so the text reflects the values at construction time. Both buttons call the same
 * callback and then dismiss.
 */
package com.zentalio.home.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.home.R
import com.zentalio.home.databinding.DialogFirstRewardBinding
import me.gujun.android.span.span

/**
 * The listener runs on both the reward tap and the close tap, so it cannot tell which button was
 * pressed.
 */
class FirstRewardDialog(context: Context, private val listener: () -> Unit) : Dialog(context, R.style.StDialog) {
    private var mBinding : DialogFirstRewardBinding? = null
    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_first_reward,
                null,
                false
        )

        // mBinding was assigned just above, so the !! cannot fail here.
        setContentView(mBinding!!.root)
        val window = window
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        // Back presses and outside touches are ignored, so the only ways out are the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            // The message alternates two color resources: the fixed phrases use color_754514 and
            // the dynamic values use color_FF8D34.
            tvTip.text = span {
                span("Hi~ 欢迎来自") {
                    setTextColor(ContextCompat.getColor(context, R.color.color_754514))
                }
                // Converts the login city to Int and passes it with the fixed argument 2 to get
                // the city name shown.
                span(Constants.getCityNameForCode(loginInfo.city.toInt(), 2)) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_FF8D34))
                }
                span("的你\n这里有") {
                    setTextColor(ContextCompat.getColor(context, R.color.color_754514))
                }
                span(Constants.isFirstReward) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_FF8D34))
                }
                span("老乡等着你哦!") {
                    setTextColor(ContextCompat.getColor(context, R.color.color_754514))
                }
            }
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            tvReward.onSingleClick {
                listener()
                dismiss()
            }
            ivClose.onSingleClick {
                listener()
                dismiss()
            }
        }

    }
}
