package com.zentalio.common.viewModel

/**
 * @describe 获取房间的音视频订单信息
 */
suspend fun CommonViewModel.getAvOrderInfoCall(roomID : Int) = service.getAvOrderInfo(roomID)
