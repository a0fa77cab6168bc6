/*
 * Handles the method picked for the first-recharge offer. It closes the dialog, saves SubPayParams
 * on the activity, then asks CommonViewModel to create a wallet order for the item's id.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import kotlin.jvm.internal.Ref

/**
 * 支付方式
 */
class ChatActivityFirstRechargePayMethodSelected(
    private val dialog: FirstRechargeDialog,
    private val activity: ChatActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>
) :
    (Int) -> Unit {

    override fun invoke(payMethod: Int) {

        dialog.dismiss()

        // The params are set before the order request, using the same Ref element as the request.
        activity.subPayParams =
            SubPayParams(loginInfo.userId, firstGoldSetMealItemBean.element.price, 1, "", payMethod)

        activity.mCommonViewModel.requestWalletCreateOrder(firstGoldSetMealItemBean.element.id, payMethod)
    }
}
