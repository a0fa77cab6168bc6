/*
 * Shows a centered confirmation dialog for trading points for coins, and builds all of it in the
 * constructor through initViews. The bean's originalPrice fills the coin line and its price fills
 * the points-cost line. Confirming runs the caller's listener and then dismisses, while the close
 * icon only dismisses.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogIntegralExchangeBeanBinding

/**
 * 用积分兑换金币
 */
class IntegralExchangeBeanDialog (context: Context, private val goldSetMealItemBean: GoldSetMealItemBean, val listener: () -> Unit) :
    Dialog(context, R.style.StDialog) {
    private lateinit var mBinding: DialogIntegralExchangeBeanBinding
    /**
     * Runs at construction, so the layout and both texts are ready before show() is called, and
     * mBinding is set before anything reads it.
     */
    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_integral_exchange_bean,
            null,
            false
        )
        setContentView(mBinding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding.tvBean.text = "金币*"+goldSetMealItemBean.originalPrice.toString().showMoney()
        mBinding.tvIntegral.text = "消耗*"+goldSetMealItemBean.price.toString().showMoney()+"积分"

        mBinding.ivClose.onSingleClick {
            this.dismiss()
        }
        // The listener fires before dismiss. A back press or an outside tap cancels the dialog
        // without calling it.
        mBinding.tvSure.onSingleClick {
            listener()
            this.dismiss()
        }
    }

}
