/*
 * Keeps the chosen gift and count on the activity, then asks for a gift order to the dynamic's
 * author.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GiftBean

internal class NewDetailsGiftOrderHandler(private val activity: DynamicNewDetailsActivity) : Function2<GiftBean, Int, Unit> {

    override fun invoke(bean: GiftBean, number: Int) {
        activity.myGiftBean = bean
        activity.myGiftNumber = number
        // The gold total is price times count, so 3 gifts of 10 gold send 30.
        activity.mCommonViewModel.requestCreateGiftOrder(
            activity.detailsBean.userId, number, bean.goldCount * number,
            1, bean.id, activity.dynamicId
        )
    }
}
