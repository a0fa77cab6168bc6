package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.SubmitRealAuthParams

/**
 * 提交实名认证
 *
 * */
internal suspend fun MineViewModel.requestSubmitRealAuthCall(
    realName: String,
    idCard: String,
    alipay: String,
    authImgUrl: String
) = service.requestSubmitRealAuth(
        RequestParams(
                SubmitRealAuthParams(
                        loginInfo.userId,
                        realName,
                        idCard,
                        alipay,
                        authImgUrl
                )
        )
)
