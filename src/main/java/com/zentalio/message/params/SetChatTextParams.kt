package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

/**
 *  发送聊天信息 --> 单聊 / 群组
 *  @param content 信息内容
 * */
data class SetChatTextParams(
    val userId: Int,
    val content: String,
    val id: Int = -10
    ):BaseParams()
