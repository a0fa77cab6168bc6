package com.zentalio.common.params

/**
 * Des: 名片请求实体
 */
data class GetUserChatCardParams(
    val userId: Int,
    val frequency: Int = 0,
    val chatType: Int = 2
) : BaseParams()
