/*
 * Handles a payment-type choice from the first-recharge dialog. It closes the dialog, stores
 * payment parameters on the details activity, then asks the activity's view model to create a
 * wallet order for the item held in the shared ref.
 */
package com.zentalio.home.ui

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import kotlin.jvm.internal.Ref

class PersonalDetailsFirstRechargeHandler(
    private val dialog: FirstRechargeDialog,
    private val activity: PersonalDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>
) : Function1<Int, Unit> {

    override fun invoke(type: Int) {
        dialog.dismiss()
        // The price and id are read from the ref when this runs, not when the handler is built.
        // The item the ref holds at that moment is the one that gets ordered.
        activity.subPayParams =
            SubPayParams(loginInfo.userId, firstGoldSetMealItemBean.element.price, 1, "", type)
        activity.mViewModel.requestWalletCreateOrder(firstGoldSetMealItemBean.element.id, type)
    }
}
