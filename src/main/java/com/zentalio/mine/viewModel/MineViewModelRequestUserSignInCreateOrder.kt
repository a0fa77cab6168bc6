package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UserSignInCreateOrderParams

/**
 * 创建签到订单请求
 * **/
internal suspend fun MineViewModel.requestUserSignInCreateOrder(frequency: Int) = service.requestUserSignInCreateOrder(
        RequestParams(
                UserSignInCreateOrderParams(
                        userId = loginInfo.userId, frequency = frequency
                )
        )
)
