/*
 * Shows a full-screen, non-cancelable first-recharge offer built from one GoldSetMealItemBean. It
 * lets the user pick one of two payment options and reports the user's actions through the
 * listener. initViews runs from init, so the binding and every click handler exist as soon as the
 * dialog is constructed. payType holds the current choice: the two pay rows update it and call
 * showPayStyleType to restyle both rows. The listener receives the dialog, an action code (1
 * confirm, 2 close) and payType.
 */
package com.zentalio.home.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.home.R
import com.zentalio.home.databinding.DialogFirstRechargeBottomBinding

/**
 * 首充弹窗
 */
class FirstRechargeBottomDialog(
    context: Context,
    val goldSetMealBean: GoldSetMealItemBean,
    val listener: ((FirstRechargeBottomDialog, Int, Int) -> Unit),
) :
    Dialog(context, R.style.StDialog) {

    /**
     * Assigned once in initViews and accessed through safe calls after that.
     */
    private var mBinding: DialogFirstRechargeBottomBinding? = null

    /**
     * 支付方式
     * 1、微信
     * 2、支付宝
     */
    private var payType = 1

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_first_recharge_bottom,
            null,
            false
        )
        // The content view comes from the binding root. The window is then sized to fill the
        // screen in both directions.
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        // Neither back press nor an outside touch closes the dialog; the only dismiss call in this
        // class is on ivClose.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {
            tvGiftPrice.text = goldSetMealBean.price.toString().showMoney()
            // The total adds a fixed 20 to the price; for example, a price of 30 gives 50 before
            // showMoney formats it.
            tvallPrice.text = "—总价值${(goldSetMealBean.price + 20).toString().showMoney()}元—"

            // 赠送金币
            tvBean.text = "金币x${goldSetMealBean.originalPrice.toString().showMoney()}"

            // 赠送金币数量
            tvGiveBean.text = "金币x${goldSetMealBean.specialPrice.toString().showMoney()}"

            // vip时长类型1天2小时
            val timeTypeString = if (goldSetMealBean.timeType == 1) "天" else "小时"

            // VIPx 时长
            tvViscount.text = "VIPx${goldSetMealBean.saleValue.toString().showMoney()}$timeTypeString"

            // 切换到微信支付
            layWxPayDialogfrb.onSingleClick {
                // The check icons are set here and again in showPayStyleType, which sets the
                // unselected one to GONE, so GONE is the final state.
                payType = 1
                imgWxtagDialogfrb.visibility = View.VISIBLE
                imgZfbtagDialogfrb.visibility = View.INVISIBLE

                showPayStyleType(1)
            }

            // 切换为支付宝支付
            layZfbPayDialogfrb.onSingleClick {
                payType = 2
                imgWxtagDialogfrb.visibility = View.INVISIBLE
                imgZfbtagDialogfrb.visibility = View.VISIBLE

                showPayStyleType(2)
            }

            // 立即开通
            tvSureDialogfrb.onSingleClick {
                // Confirm reports action 1 with the current payType but leaves the dialog open.
                listener.invoke(this@FirstRechargeBottomDialog, 1, payType)
            }

            // 关闭弹窗
            ivClose.onSingleClick {
                // Close reports action 2 first, so the listener runs while the dialog is still
                // showing.
                listener.invoke(this@FirstRechargeBottomDialog, 2, payType)
                dismiss()
            }
        }

    }

    /**
     * A type of 1 styles the WeChat row as selected; any other value styles the Alipay row as
     * selected and the WeChat row as unselected.
     */
    private fun showPayStyleType(type: Int) {
        if (type == 1) {
            mBinding?.layWxPayDialogfrb?.setBackgroundResource(R.drawable.bg_recharge_wxpay)
            mBinding?.imgWxTag?.setImageResource(R.drawable.icon_zhifu_weixin2)
            mBinding?.tvWxTag?.setTextColor(Color.parseColor("#ffffff"))

            // 微信勾的icon显示
            mBinding?.imgWxtagDialogfrb?.visibility = View.VISIBLE

            mBinding?.layZfbPayDialogfrb?.setBackgroundResource(R.drawable.bg_recharge_zfbpay)
            mBinding?.imgZfbTag?.setImageResource(R.drawable.icon_zhifu_zhifubao)
            mBinding?.tvZfbTag?.setTextColor(Color.parseColor("#000000"))

            // 支付宝勾的icon隐藏
            mBinding?.imgZfbtagDialogfrb?.visibility = View.GONE
        } else {
            mBinding?.layWxPayDialogfrb?.setBackgroundResource(R.drawable.bg_recharge_wxpay2)
            mBinding?.imgWxTag?.setImageResource(R.drawable.icon_zhifu_weixin)
            mBinding?.tvWxTag?.setTextColor(Color.parseColor("#000000"))

            // 微信勾的icon隐藏
            mBinding?.imgWxtagDialogfrb?.visibility = View.GONE


            mBinding?.layZfbPayDialogfrb?.setBackgroundResource(R.drawable.bg_recharge_zfbpay2)
            mBinding?.imgZfbTag?.setImageResource(R.drawable.icon_zhifu_zhifubao2)
            mBinding?.tvZfbTag?.setTextColor(Color.parseColor("#ffffff"))

            // 支付宝勾的icon显示
            mBinding?.imgZfbtagDialogfrb?.visibility = View.VISIBLE
        }
    }
}
