/*
 * Parameter set built around imei; only imei, timestamp and adId lack defaults, so callers must
 * supply these three.
 */
package com.zentalio.common.network

data class OppoImeiParams(
    val appType: Int = 1,
    val dataType: Int = 1,
    val ascribeType: Int = 0,
    val channel: Int = 1,
    val imei: String,
    val type: Int = 1,
    val pkg: String = "com.zentalio.quliaoba",
    val timestamp: Long,
    val adId: Long,
)
