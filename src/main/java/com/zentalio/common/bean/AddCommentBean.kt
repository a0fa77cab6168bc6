package com.zentalio.common.bean

/**
 * 动态-添加评论
 */
data class AddCommentBean (
    val id: Int, //评论id
    val dynamicId: Int, //动态id
    val commentId: Int, //评论人id
    val destUserId: Int, //回复人id
    val commentBody: String,//评论内容
    val replyBody: String,  //回复内容
    var fabulousCount: Int,//点赞数
    val replyCount: Int,//回复数
    val commentDate: String,//评论时间
    val replyDate: String, //回复时间

)
