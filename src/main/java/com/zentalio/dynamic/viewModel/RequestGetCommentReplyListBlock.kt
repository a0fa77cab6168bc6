/*
 * Fetches one page of replies under a single comment on a dynamic by packing the ids and paging
 * into request params for the view model's service.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.CommentReplyListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CommentReplyListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * The user id is read from loginInfo at call time, and page and pageSize pass positionally into
 * PageInfoParams with no range check.
 */
suspend fun DynamicViewModel.requestGetCommentReplyListBlock(
    dynamicId: Int,
    commentId: Int,
    page: Int,
    pageSize: Int
): BaseResp<CommentReplyListBean> =
    service.requestGetCommentReplyList(
        RequestParams(
            CommentReplyListParams(
                userId = loginInfo.userId, dynamicId = dynamicId, commentId = commentId,
                page = PageInfoParams(
                    page, pageSize
                )
            )
        )
    )
