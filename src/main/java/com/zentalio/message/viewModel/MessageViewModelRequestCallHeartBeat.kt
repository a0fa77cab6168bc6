package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.params.CallHeartBeatParams

/**
 * 通话心跳
 */
suspend fun MessageViewModel.requestCallHeartBeat(
    roomId: Int,
    sendUserId: Int,
    receiveUserId: Int,
    callCount: Int,
    type: Int
): BaseResp<CallHeartBeatBean> =
    service.requestCallHeartBeat(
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
