/*
 * Mutable flat user profile: every String defaults to null, so a constructor call must supply only
 * the Int and Double fields.
 */
package com.zentalio.common.bean

/**
 * All fields are var, so callers can change them after creation.
 */
data class UserMsgDetailBeanV3(
    var audioUrl: String? = null,
    var birthdate: String? = null,
    var chatPrice: Double,
    var chatVideo: String? = null,
    var dwellCity: String? = null,
    var headPortrait: String? = null,
    var height: Int,
    var isOnLine: Int,
    var isReal: Int,
    var jobs: String? = null,
    var lvMember: Int,
    var nickName: String? = null,
    var remark: String? = null,
    var resource: String? = null,
    var sex: Int,
    var status: Int,
    var userId: Int,
    var videoPrice: Double,
    var videoUrl: String? = null,
    var voicePrice: Double,
    var hisDynCount: Int
)
