/*
 * Pairs a list of comments with a PageInfoParams paging record.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class CommentListBean(
    val commentResp: List<CommentBean>,
    val page: PageInfoParams
)
