package com.zentalio.common.bean

/**
 * Coordinates default to 0.0 when unset; only district and adCode may be null, and the other
 * strings default to empty.
 */
data class LocationInfo(
    val longitude: Double = 0.0, //经度
    val latitude: Double = 0.0, //纬度
    val province: String = "",//省/直辖市
    val city: String = "",//城市
    val district: String? = "",//区
    val address: String = "",//详细地址
    val citycode: String = "",//城市编码
    val adCode: String? = ""//区域编码
)
