package com.zentalio.common.params

/**
 * @desc 点赞评论的参数
 */
data class CommentFabulousParams(val userId: Int, val dynamicId: Int, val commentId: Int) :
    BaseParams()
