/*
 * Holds a user id and coordinates, each defaulting to zero, plus a channel code that must be
 * passed.
 */
package com.zentalio.common.params

data class UpdatePositionParams(
    val userId: Int = 0,//用户编号
    val latitude: Double = 0.0,//纬度
    val longitude: Double = 0.0,//经度
    val channelCode: Int
) : BaseParams()
