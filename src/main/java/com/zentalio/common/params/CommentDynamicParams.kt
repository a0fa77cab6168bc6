package com.zentalio.common.params

/**
 * @desc 发表评论的参数
 */
data class CommentDynamicParams(val destUserId: Int, val dynamicId: Int, val commentBody: String) :
    BaseParams()
