/*
 * Sends a fabulous request for one comment on a dynamic. The comment is identified by dynamicId
 * and commentId, and the logged-in user's id is attached from loginInfo.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CommentFabulousParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun DynamicViewModel.dynamicCommentFabulous(dynamicId:Int,commentId:Int): BaseResp<Result> {
    return service.requestDynamicCommentFabulous(RequestParams(CommentFabulousParams(loginInfo.userId,dynamicId,commentId)))
}
