/*
 * Same fields and defaults as OppoImeiParams, except ouId replaces imei and type defaults to 0
 * instead of 1.
 */
package com.zentalio.common.network

data class OppoOaidParams(
    val appType: Int = 1,
    val dataType: Int = 1,
    val ascribeType: Int = 0,
    val channel: Int = 1,
    val ouId: String,
    val type: Int = 0,
    val pkg: String = "com.zentalio.quliaoba",
    val timestamp: Long,
    val adId: Long,
)
