/*
 * Holds a command string, a room number and a list of user IDs.
 */
package com.zentalio.quliaoba.bean

data class Data(
    val cmd: String,
    val room_id: Int,
    val userIDs: List<String>
)
