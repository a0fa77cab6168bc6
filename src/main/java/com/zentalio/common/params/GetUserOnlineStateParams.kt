package com.zentalio.common.params

/**
 * 获取在线状态
 */
data class GetUserOnlineStateParams(
    val userId: Int
):BaseParams(){
}
