package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.dynamic.params.ReplyCommentParams

/**
 * The replying user id always comes from loginInfo, and replyBody is sent without being trimmed or
 * checked for empty.
 */
suspend fun DynamicViewModel.requestReplyCommentBlock(
    dynamicId: Int, commentId: Int, reReplyUserId: Int, replyBody: String
): BaseResp<AddCommentBean> = service.requestReplyComment(
    RequestParams(
        ReplyCommentParams(
            replyUserId = loginInfo.userId, dynamicId = dynamicId, commentId = commentId,
            reReplyUserId = reReplyUserId, replyBody = replyBody
        )
    )
)
