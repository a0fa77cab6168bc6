/*
 * Describes one listed person: profile, location codes with their names, distance and status
 * flags.
 */
package com.zentalio.home.bean

/**
 * No field has a default, so every value must be given; the var fields, including select, can be
 * reassigned after construction.
 */
data class PeopleNearbyItemBean(
    val activeNum: Double,
    val anchorType: String,
    val area: String,
    val areaName: String,
    val city: String,
    val cityName: String,
    val createTime: String,
    val distance: Double,
    val headPortrait: String,
    val isFriend: Int,
    val nickName: String,
    val province: String,
    val provinceName: String,
    val remark: String,
    val sex: Int,
    val status: Int,
    val userId: Int,
    val lvMember: Int,
    var isSayHi: Int,
    var isOnLine: Int,
    var isReal: Int,
    var age: Int,
    var height: Int,
    var jobs: String,

    var select:Boolean,

    var resource: String
)
