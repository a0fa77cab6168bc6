package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UnBindThirdParams

/**
 * 解绑第三方账户
 *
 * */
internal suspend fun MineViewModel.requestUnBindThirdAccountCall(
    thirdType: Int,
    thirdId: String
) = service.requestUnBindThirdAccount(
        RequestParams(UnBindThirdParams(loginInfo.userId, thirdType, thirdId))
)
