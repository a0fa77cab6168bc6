/*
 * Holds call fields: type, room number, nested Data, platform and version.
 */
package com.zentalio.quliaoba.bean

data class CallDataBean(
    val businessID: String,
    val call_type: Int,
    val data: Data,
    val platform: String,
    val room_id: Int,     //房间号
    val version: Int
)
