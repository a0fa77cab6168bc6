/*
 * Builds CreateGiveGiftOrderParams from the logged-in user's id followed by the arguments in
 * declared order, wraps it in RequestParams and returns service.requestNewCreateGiveGiftOrder's
 * result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.CreateGiveGiftOrderParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * Arguments go positionally into CreateGiveGiftOrderParams, so reordering the Int parameters here
 * or there would swap values without a compile error.
 */
suspend fun CommonViewModel.requestNewCreateGiveGiftOrderSuspend(
    destUserId: Int, giftNum: Int,
    giftGold: Double,
    category: Int,
    giftId: Int, dynamicId: Int,
    strDynamicId: String
) = service.requestNewCreateGiveGiftOrder(
    RequestParams(
        CreateGiveGiftOrderParams(
            loginInfo.userId,
            destUserId,
            giftNum, giftGold, category, giftId, dynamicId, strDynamicId
        )
    )
)
