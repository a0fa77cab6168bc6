/*
 * Turns the chosen payment type into a wallet order for the first-recharge package. The activity's
 * subPayParams is replaced with the package price and that type, then the common view model
 * receives the package id.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import kotlin.jvm.internal.Ref

//首充弹窗选择支付方式后关闭弹窗并创建充值订单
class FirstRechargePayChoice(
    private val dialog: FirstRechargeDialog,
    private val activity: DynamicNewDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>
) : Function1<Int, Unit> {
    override fun invoke(payType: Int) {
        dialog.dismiss()
        // This is assigned before the request, so the stored params already describe the order
        // being created.
        activity.subPayParams = SubPayParams(
            userId = loginInfo.userId,
            amt = firstGoldSetMealItemBean.element.price,
            buyType = 1,
            merchantOrderNo = "",
            payType = payType
        )
        activity.mCommonViewModel.requestWalletCreateOrder(
            confId = firstGoldSetMealItemBean.element.id,
            payType = payType
        )
    }
}
