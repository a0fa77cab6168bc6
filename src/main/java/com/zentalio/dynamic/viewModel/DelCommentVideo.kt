/*
 * Deletes a comment on a dynamic. It wraps the current user's id, the dynamic id and the comment
 * id in RequestParams and hands them to the service.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DelCommentParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun DynamicViewModel.delCommentVideo(dynamicId:Int,id:Int): BaseResp<Result> {
    return service.requestDelCommentVideo(RequestParams(DelCommentParams(loginInfo.userId,dynamicId,id)))
}
