/*
 * Pairs a mutable list of comment replies with their paging information.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class CommentReplyListBean(
    val commReply: MutableList<CommentReplyBean>,
    val page: PageInfoParams,
)
