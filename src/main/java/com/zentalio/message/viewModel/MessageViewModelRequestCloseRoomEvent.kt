package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CloseRoomEventParams

/**
 * 关闭音视频
 */
suspend fun MessageViewModel.requestCloseRoomEvent(
    roomId: Int,
    outUserId: Int
): BaseResp<Result> =
    service.requestCloseRoomEvent(RequestParams(CloseRoomEventParams(roomId, outUserId)))
