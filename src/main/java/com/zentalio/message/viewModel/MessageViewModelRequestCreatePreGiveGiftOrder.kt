package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.params.InviteGiftParams

/**
 * 创建预赠送礼物订单
 */
suspend fun MessageViewModel.requestCreatePreGiveGiftOrder(
    destUserId: Int,
    giftNum: Int,
    giftGold: Double,
    giftId: Int,
    category: Int
): BaseResp<InviteGiftBean> =
    service.requestCreatePreGiveGiftOrder(
        RequestParams(
            InviteGiftParams(
                destUserId,
                loginInfo.userId,
                giftNum,
                giftGold,
                giftId,
                category
            )
        )
    )
