package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

/**
 *  将消息转发至客服（此接口为虚拟用户页面主动发送消息）
 * */
data class VirtualUserToServiceUserParams(
    val sendUserId: Int,
    val sendNickName: String,
    val receUserId: Int,
    val receNickName: String,
    val message: String
):BaseParams()
