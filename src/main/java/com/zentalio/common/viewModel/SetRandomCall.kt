package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SetRandomParams
import com.zentalio.common.support.loginInfo

/**
 * @desc 以当前登录用户提交 isPush、frequency 设置
 */

suspend fun CommonViewModel.setRandomCall(isPush : Int , frequency : Int) = service.SetRandom(
    RequestParams(
        SetRandomParams(
            userId = loginInfo.userId,
            isPush = isPush,
            frequency = frequency
        )
    )
)
