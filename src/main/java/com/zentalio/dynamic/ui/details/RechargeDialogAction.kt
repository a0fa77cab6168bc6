/*
 * Turns a chosen gold package and pay type into payment parameters on the activity, then requests
 * a wallet order.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo

internal class RechargeDialogAction(
    private val activity: DynamicVideoDetailsActivity,
) : Function2<GoldSetMealItemBean, Int, Unit> {
    override fun invoke(firstEntity: GoldSetMealItemBean, type: Int) {
        // Holds the logged-in user's id and the package price.
        activity.subPayParams = SubPayParams(
            loginInfo.userId, firstEntity.price, 1, "", type
        )
        activity.mCommonViewModel.requestWalletCreateOrder(firstEntity.id, type)
    }
}
