/*
 * Deletes a reply to a comment, sending the logged-in user's id with the dynamic, comment and
 * reply ids.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DelReplyCommentParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun DynamicViewModel.delReplyComment(id:Int,dynamicId:Int,commentId:Int): BaseResp<Result> {
    // The id comes first in this function's parameters but goes last to DelReplyCommentParams,
    // after dynamicId and commentId.
    return service.requestDelReplyComment(RequestParams(DelReplyCommentParams(loginInfo.userId,dynamicId,commentId,id)))
}
