/*
 * Saves the chosen gift and count on the activity, then orders that gift for the dynamic's author.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GiftBean

/** 下单：保存选中礼物与数量后创建礼物订单 */
class GiftOrderHandler(private val activity: DynamicDetailsActivity) : (GiftBean, Int) -> Unit {
    override fun invoke(it: GiftBean, num: Int) {
        activity.myGiftBean = it
        activity.myGiftNumber = num
        // The gold amount is goldCount times num, so 10 gold with num 3 gives 30.
        activity.mCommonViewModel.requestCreateGiftOrder(
            activity.detailsBean.userId, num, it.goldCount * num, 1, it.id, activity.dynamicId
        )
    }
}
