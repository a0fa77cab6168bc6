package com.zentalio.common.bean

/**
 * 经纬度实体类
 */
data class Location(
    var lat: String,
    var lng: String
)
