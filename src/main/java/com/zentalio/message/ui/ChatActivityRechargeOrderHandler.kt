/*
 * Places a wallet order for a chosen gold meal item and pay method. It first stores matching
 * SubPayParams on the activity, then calls CommonViewModel.requestWalletCreateOrder with the
 * item's id.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo

/**
 * 下单
 */
class ChatActivityRechargeOrderHandler(private val activity: ChatActivity) :
    (GoldSetMealItemBean, Int) -> Unit {

    override fun invoke(goldSetMealItemBean: GoldSetMealItemBean, payMethod: Int) {

        activity.subPayParams = SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", payMethod)

        activity.mCommonViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payMethod)
    }
}
