/*
 * Wraps the five arguments in RequestParams and returns the service's BaseResp as is.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CreatRoomEventParams

//调度服务提交阶段性事件
suspend fun MessageViewModel.requestCreateRoomEvent(
    userId: Int,
    frequency: Int,
    type: Int,
    destUserId: Int,
    roomId: Int
): BaseResp<Result> {
    // Argument order here must match the CreatRoomEventParams constructor, since all five are
    // plain Ints.
    val params = RequestParams(
        CreatRoomEventParams(userId, frequency, type, destUserId, roomId)
    )
    return service.requestCreateRoomEventEqual(params)
}
