package com.zentalio.common.bean

/**
 * isMutual is mutable, 0 or 1, so a mutual-follow change can update it in place.
 */
data class FollowBean(
    val userId: Int, // 用户ID
    val destUserId: Int, // 关注人ID
    var isMutual: Int ,//（0：未互粉，1：已互粉）
    val nickName: String, // 昵称
    val headPortrait: String, // 头像
    val sex: Int,// 性别(男：1,女：2)
    val lvMember: Int,// 会员等级
)
