/*
 * Sends a fabulous request for a comment reply. It has the same shape as the comment version but
 * uses CommentReplyFabulousParams and a separate service endpoint.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CommentReplyFabulousParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun DynamicViewModel.dynamicCommentReplyFabulous(dynamicId:Int,commentId:Int): BaseResp<Result> {
    return service.requestDynamicCommentReplyFabulous(RequestParams(CommentReplyFabulousParams(loginInfo.userId,dynamicId,commentId)))
}
