/*
 * Device and channel fields; as a BaseParams, RequestParams can wrap it.
 */
package com.zentalio.common.params

data class PlatformDownParams(
    val equipmentId: String,
    val channelCode: Int,
    val mobile: String,
    val mobileBrand: String,
    val mobileNo: String
) :
    BaseParams()
