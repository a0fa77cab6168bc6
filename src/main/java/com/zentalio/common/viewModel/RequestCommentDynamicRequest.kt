/*
 * Posts a comment body on a dynamic by its id and returns the server's AddCommentBean response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.AddCommentBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CommentDynamicParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestCommentDynamicRequest(dynamicId:Int, commentBody:String):BaseResp<AddCommentBean> {
    // The logged-in user's id goes into destUserId; no separate userId field is set.
    return  service.requestCommentDynamic(RequestParams(CommentDynamicParams(destUserId = loginInfo.userId, dynamicId = dynamicId, commentBody = commentBody)))
}
