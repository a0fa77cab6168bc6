/*
 * Holds a Long range from statTime to endTime, with sending and accepting user ids.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class GetChatMsgLogParams(
    val statTime: Long,
    val endTime: Long,
    val sendUserId: Int,
    val acceptUserId: Int
) : BaseParams()
