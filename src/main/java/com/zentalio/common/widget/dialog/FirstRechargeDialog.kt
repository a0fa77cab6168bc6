/*
 * Shows a centered, full-screen dialog with a gold set meal's original and special gold amounts,
 * VIP duration and price. Taps go to listener with code 1 for the main view and 2 for the close
 * button. Views are built in init, so the content exists as soon as the dialog is constructed.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.databinding.DialogFirstRechargeBinding
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick

class FirstRechargeDialog(
    context: Context,
    val goldSetMealBean: GoldSetMealItemBean,
    val listener: ((FirstRechargeDialog, Int) -> Unit)
) : Dialog(context, R.style.StDialog){

    private var mBinding: DialogFirstRechargeBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate<DialogFirstRechargeBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_first_recharge,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        // Back press and outside taps are both disabled, so the close button is the only path in
        // this class that dismisses the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.run {
            tvBean.text = "金币x${showMoney(goldSetMealBean.originalPrice.toString())}"
            tvGiveBean.text = "金币x${showMoney(goldSetMealBean.specialPrice.toString())}"
            // A timeType of 1 selects the day suffix; any other value selects the hour suffix.
            val timeStr = if (goldSetMealBean.timeType == 1) "天" else "小时"
            tvViscount.text = "VIPx${showMoney(goldSetMealBean.saleValue.toString())}${timeStr}"
            tvGiftPrice.text = showMoney(goldSetMealBean.price.toString())

            view.onSingleClick {
                // Code 1 does not dismiss. The dialog instance is passed so the caller can dismiss
                // it when it is done.
                listener.invoke(this@FirstRechargeDialog,1)
            }

            ivClose.onSingleClick {
                listener.invoke(this@FirstRechargeDialog,2)
                dismiss()
            }
        }

    }


}
