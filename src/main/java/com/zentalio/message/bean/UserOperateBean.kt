/*
 * Holds one operation record: actor, releasing user, business and object ids, op type, texts, and
 * Int isDel and isRead values.
 */
package com.zentalio.message.bean

/**
 * Every field is val, so changes need copy().
 */
data class UserOperateBean(
    val id: Int,
    val userId: Int,
    val nickName: String,
    val headPortrait: String,
    val releaseUserId: Int,
    val busType: Int,
    val busId: Int,
    val objectId: Int,
    val coverUrl: String,
    val opType: Int,
    val title: String,
    val comment: String,
    val content: String,
    val createTime: String,
    val isDel: Int,
    val isRead: Int,
    val lvMember: Int
)
