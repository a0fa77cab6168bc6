package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CancelSpeedManBeatParams

/**
 * 取消速配
 */
suspend fun MessageViewModel.requestCancelSpeedMan(
    userId: Int,
    destUserId: Int,
    roomType: Int
): BaseResp<Result> =
    service.requestCancelSpeedMan(
        RequestParams(
            CancelSpeedManBeatParams(
                userId,
                destUserId,
                roomType
            )
        )
    )
