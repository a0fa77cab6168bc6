/*
 * Fetches one page of comments for a dynamic. It wraps the logged-in user's id, the dynamic id and
 * the page index in CommentListParams.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.CommentListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CommentListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun DynamicViewModel.getCommentList(dynamicId:Int,
                             page:Int): BaseResp<CommentListBean> {
    // Only pageIndex is passed to PageInfoParams, so its other paging fields keep their default
    // values.
    return service.requestGetCommentList(RequestParams(CommentListParams(loginInfo.userId,dynamicId, page = PageInfoParams(pageIndex = page))))
}
