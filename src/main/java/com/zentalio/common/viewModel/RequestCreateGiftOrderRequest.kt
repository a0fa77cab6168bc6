/*
 * Creates a gift order by combining the logged-in user's id with the recipient, gift and dynamic
 * details, then returns the server's NewGiveGiftBean response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CreateGiveGiftOrderParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestCreateGiftOrderRequest(

    destUserId:Int,
    giftNum:Int,
    giftGold:Double,
    category:Int,
    giftId:Int,
    dynamicId:Int,
    strDynamicId:String
):BaseResp<NewGiveGiftBean> {
    // dynamicId and strDynamicId are both sent as given, and giftGold is not recomputed from
    // giftNum here.
    return service.requestCreateGiftOrder(
        RequestParams(
            CreateGiveGiftOrderParams(
                userId = loginInfo.userId,
                destUserId = destUserId,
                giftNum = giftNum,
                giftGold = giftGold,
                category = category,
                giftId = giftId,
                dynamicId = dynamicId,
                strDynamicId = strDynamicId
            )
        )
    )
}
