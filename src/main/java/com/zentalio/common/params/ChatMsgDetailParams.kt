/*
 * Request params where pageSize falls back to 5 when omitted.
 */
package com.zentalio.common.params

data class ChatMsgDetailParams(
    val userId: Int,
    val destUserId: Int,
    val chatType: Int,
    val sex: Int,
    val pageSize: Int = 5
) : BaseParams()
