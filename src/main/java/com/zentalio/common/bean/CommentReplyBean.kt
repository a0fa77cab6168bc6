/*
 * Holds one reply to a comment. Only fabulousCount and isLike are var, so a like can update them
 * in place after construction.
 */
package com.zentalio.common.bean

data class CommentReplyBean(
    val id: Int,
    val commentId: Int,
    val headPortrait: String,
    val isMe: Int,
    val nickName: String,
    val replyBody: String,
    val replyDate: String,
    val sex: Int,
    val replyTimeDesc: String,
    val replyUserId: Int,
    var fabulousCount: Int, //点赞次数
    var isLike: Int  //当前登录用户 是否对该评论点过赞 0没有 1已经赞过

    )
