package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CallHeartBeatParams

/**
 * 检测通话扣费
 * @param roomId 房间ID
 * @param sendUserId 发送者ID
 * @param receiveUserId 接收者ID
 * @param callCount 通话计数
 * @param type 通话类型
 */
suspend fun MessageViewModel.requestCheckDeduckFee(
    roomId: Int,
    sendUserId: Int,
    receiveUserId: Int,
    callCount: Int,
    type: Int
): BaseResp<Result> =
    service.requestCheckDeduckFee(
        RequestParams(
            CallHeartBeatParams(
                roomId,
                sendUserId,
                receiveUserId,
                callCount,
                type
            )
        )
    )
