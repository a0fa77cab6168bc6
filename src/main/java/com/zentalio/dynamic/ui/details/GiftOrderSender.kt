/*
 * Stores the chosen gift and count on the activity, then requests a gift order to the details'
 * user for this dynamic.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.GiftBean

internal class GiftOrderSender(
    private val activity: DynamicVideoDetailsActivity,
) : (GiftBean, Int) -> Unit {
    override fun invoke(mGiftBeanForEach: GiftBean, giftNumberServer: Int) {
        activity.myGiftBean = mGiftBeanForEach
        activity.myGiftNumber = giftNumberServer
        activity.giftNumber = giftNumberServer
        // Total gold is unit cost times count, e.g. 10 gold × 3 gifts = 30.
        val operating = mGiftBeanForEach.goldCount * (giftNumberServer)
        activity.mCommonViewModel.requestCreateGiftOrder(
            activity.detailsBean.userId, giftNumberServer, operating,
            1, mGiftBeanForEach.id,
            activity.dynamicId
        )
    }
}
