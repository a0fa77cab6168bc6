package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.VipCreateOrderParams

/**
 *创建购买VIP订单
 **/
internal suspend fun MineViewModel.requestVipCreateOrder(confId: Int, payType: Int) =
        service.requestVipCreateOrder(
                RequestParams(
                        VipCreateOrderParams(
                                userId = loginInfo.userId, confId = confId, payType = payType
                        )
                )
        )
