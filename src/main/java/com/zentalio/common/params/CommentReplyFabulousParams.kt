package com.zentalio.common.params

/**
 * 动态点赞
 */
data class CommentReplyFabulousParams(
    val userId: Int,  // 用户的id （userId）
    val dynamicId: Int,  //动态的id  （dynamicId）
    val commentId: Int,  //评论的id （commentId） 回复点赞时
) : BaseParams()
