/*
 * Immutable result with an integer success code, a message and string data.
 */
package com.zentalio.message.bean

data class GetCallRoomTimeBean(
    val data: String,
    val message: String,
    val success: Int
)
