/*
 * Fetches one page of the logged-in user's dynamic list through the his-page endpoint and returns
 * the response to the caller unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.MyDynamicListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetMyDynDraftListResp(page: Int): BaseResp<HisPageDynListBean> {

    // auditStatus is fixed at -1 here, so only the page index varies between calls.
    val params = RequestParams(params = MyDynamicListParams(userId = loginInfo.userId, auditStatus = -1, page = PageInfoParams(pageIndex = page)))
    return service.requestGetHisPageDynList(params)
}
