/*
 * Starts a recharge order for the chosen item and pay way, storing SubPayParams on the activity
 * before asking the common view model to create the wallet order.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo

class RechargeOrderListener(
    private val activity: DynamicDetailsActivity
) : Function2<GoldSetMealItemBean, Int, Unit> {
    override fun invoke(it: GoldSetMealItemBean, payWay: Int) {
        val subPayParams = SubPayParams(loginInfo.userId, it.price, 1, "", payWay)
        activity.subPayParams = subPayParams
        activity.mCommonViewModel.requestWalletCreateOrder(it.id, payWay)
    }

}
