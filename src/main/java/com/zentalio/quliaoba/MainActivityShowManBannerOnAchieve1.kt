/*
 * Handles the first-recharge dialog's result. On event 1 it stores SubPayParams on the activity
 * and asks the activity's view model to create a wallet order for the item and the chosen pay
 * type.
 */
package com.zentalio.quliaoba

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.home.ui.dialog.FirstRechargeBottomDialog

internal class MainActivityShowManBannerOnAchieve1(
    private val activity: MainActivity,
    private val firstGoldSetMealItemBean: GoldSetMealItemBean
) : (FirstRechargeBottomDialog, Int, Int) -> Unit {
    override fun invoke(dialog: FirstRechargeBottomDialog, eventId: Int, payType: Int) {
        // 1: the user chose to recharge, so an order is created
        if (eventId == 1) {
            // The params hold the user id, the item price and the chosen pay type, and they are
            // set before the order request goes out.
            activity.subPayParams =
                SubPayParams(loginInfo.userId, firstGoldSetMealItemBean.price, 1, "", payType)
            // If the view model is null, the safe call skips the order, but subPayParams has
            // already been assigned.
            activity.mViewModel?.requestWalletCreateOrder(firstGoldSetMealItemBean.id, payType)
        }
        // The dialog is dismissed for every event id, not just 1.
        dialog.dismiss()
    }
}
