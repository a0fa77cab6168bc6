package com.zentalio.common.params

/**
 * 评论列表
 */
data class CommentReplyListParams(
    val userId: Int,  // 用户的id （userId）
    val dynamicId: Int,  //	动态的id  （dynamicId）
    val commentId: Int,
    val page: PageInfoParams  // 分页数据
) : BaseParams()
