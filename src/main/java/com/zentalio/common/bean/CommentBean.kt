/*
 * Holds one comment with its replies; like state and the like and reply counts are var, so they
 * can change in place.
 */
package com.zentalio.common.bean

data class CommentBean(
    val commentBody: String,
    val commentDate: String,
    val commentTimeDesc: String,
    var fabulousCount: Int,
    val headPortrait: String,
    val id: Int,
    var isLike: Int,
    val nickName: String,
    var replyCount: Int,
    val sex: Int,
    val userId: String,
    val commReply: List<CommentReplyBean>,
    //-----动态添加属性
    var pageIndex: Int = 1,
    var loadMoreComplete: Boolean = false,
    val age: Int = 0
)
