package com.zentalio.common.params

/**
 * 获取在线状态
 */
data class GetUserOnlineStateRootParams(
    val userIds: String
):BaseParams(){
}
