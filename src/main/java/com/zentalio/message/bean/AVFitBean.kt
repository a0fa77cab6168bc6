/*
 * Serializable profile returned by AVFit, carrying voice, video and add-friend prices as integers.
 */
package com.zentalio.message.bean

import java.io.Serializable

data class AVFitBean(
    val id: Int,
    val laborId: String,
    val userId: Int,
    val nickName: String,
    val headPortrait: String,
    val addFriendPrice: Int,
    val voicePrice: Int,
    val videoPrice: Int,
    val anchorType: Int,
    val cardCount: Int,
    val chatVideo: String
) : Serializable
