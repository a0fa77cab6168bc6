/*
 * Packs room, sender, receiver, call count and type into RequestParams and returns the service's
 * CallHeartBeatBean response.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.bean.CallHeartBeatBean
import com.zentalio.message.params.CallHeartBeatParams

//调度扣费
suspend fun MessageViewModel.requestDeduckFee(
    roomId: Int,
    sendUserId: Int,
    receiveUserId: Int,
    callCount: Int,
    type: Int
): BaseResp<CallHeartBeatBean> {
    // Passed positionally, so the order must follow CallHeartBeatParams.
    val params = RequestParams(
        CallHeartBeatParams(roomId, sendUserId, receiveUserId, callCount, type)
    )
    return service.requestDeduckFee(params)
}
