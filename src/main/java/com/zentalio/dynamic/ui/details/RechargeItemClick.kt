/*
 * Starts a wallet order for a package picked from the recharge list. It follows the same steps as
 * the first-recharge path, but takes the item directly and closes no dialog.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo

class RechargeItemClick(private val activity: DynamicNewDetailsActivity) : Function2<GoldSetMealItemBean, Int, Unit> {
    override fun invoke(data: GoldSetMealItemBean, payType: Int) {
        // The activity's previous params are overwritten before the order request, using this
        // item's price and the payType passed in.
        activity.subPayParams = SubPayParams(
            userId = loginInfo.userId,
            amt = data.price,
            buyType = 1,
            merchantOrderNo = "",
            payType = payType
        )
        activity.mCommonViewModel.requestWalletCreateOrder(
            confId = data.id,
            payType = payType
        )
    }
}
