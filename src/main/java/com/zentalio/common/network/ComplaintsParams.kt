package com.zentalio.common.network

import com.google.gson.annotations.SerializedName

/**
 * 投诉统一输入内容
 *
 * @property userId
 * @property nickName
 * @property mobile
 * @property type
 * @property busId
 * @property busTitle
 * @property content
 */
data class ComplaintsParams(
    @SerializedName("userId")
    val userId:Int=0,
    @SerializedName("nickName")
    val nickName:String="",
    @SerializedName("mobile")
    val mobile:String="",
    @SerializedName("type")
    val type:Int=0,
    @SerializedName("busId")
    val busId:String="",
    @SerializedName("busTitle")
    val busTitle:String="",
    @SerializedName("content")
    val content:String=""

)
