/*
 * Handles a pay-type choice in the first-recharge dialog: it closes the dialog, stores pay
 * parameters on the activity, then requests a wallet order for the chosen gold package.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import kotlin.jvm.internal.Ref

internal class FirstRechargeSelectHandler(
    private val firstRechargeDialog: FirstRechargeDialog,
    private val activity: DynamicVideoDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>,
) : (Int) -> Unit {
    override fun invoke(payType: Int) {
        firstRechargeDialog.dismiss()
        // The package is read from the shared reference at call time, so a selection made after
        // this handler was built is the one used.
        activity.subPayParams = SubPayParams(
            loginInfo.userId,
            firstGoldSetMealItemBean.element.price,
            1,
            "",
            payType
        )
        activity.mCommonViewModel.requestWalletCreateOrder(firstGoldSetMealItemBean.element.id, payType)
    }
}
