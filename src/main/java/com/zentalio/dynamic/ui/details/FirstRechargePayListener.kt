/*
 * Completes a first-recharge purchase once a pay way is chosen: it closes the dialog, stores the
 * order parameters on the activity and asks the common view model to create a wallet order.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import kotlin.jvm.internal.Ref

class FirstRechargePayListener(
    private val dialog: FirstRechargeDialog,
    private val activity: DynamicDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>
) : Function1<Int, Unit> {
    override fun invoke(payWay: Int) {
        dialog.dismiss()
        val subPayParams = SubPayParams(
            loginInfo.userId,
            firstGoldSetMealItemBean.element.price, 1, "", payWay
        )
        activity.subPayParams = subPayParams
        activity.mCommonViewModel.requestWalletCreateOrder(
            firstGoldSetMealItemBean.element.id, payWay
        )
    }
}
