package com.zentalio.common.params

/**
 * @desc 评论列表的参数
 */
data class CommentListParams(val userId: Int, val dynamicId: Int, val page: PageInfoParams) :
    BaseParams()
