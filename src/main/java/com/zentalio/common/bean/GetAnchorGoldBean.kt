/*
 * Immutable record of an anchor's prices and price settings, wallet balance and voice, video and
 * online durations, the durations each kept as a number and a string; every field has a zero or
 * empty default.
 */
package com.zentalio.common.bean

/**
 * As a data class, equals, hashCode, toString and copy work by value over all twenty fields.
 */
data class GetAnchorGoldBean(

    val id: Int = 0,
    val laborId: String = "",
    val userId: Int = 0,
    val name: String = "",
    val addFriendPrice: Int = 0,
    val addFriendPriceSet: Int = 0,
    val videoPrice: Int = 0,
    val videoPriceSet: Int = 0,
    val voicePrice: Int = 0,
    val voicePriceSet: Int = 0,
    val anchorType: Int = 0,
    val wallet: Double = 0.0,
    val voiceMin: Int = 0,
    val strVoiceMin: String = "",
    val videoMin: Int = 0,
    val strVideoMin: String = "",
    val onlineTime: Int = 0,
    val strOnlineTime: String = "",
    val createTime: String = "",
    val chatPrice: String = "",

)
