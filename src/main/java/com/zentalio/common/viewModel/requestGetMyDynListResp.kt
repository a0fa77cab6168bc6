/*
 * Fetches one page of the logged-in user's dynamic list through the my-page endpoint and returns
 * the response unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.MyDynamicListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetMyDynListResp(page: Int): BaseResp<HisPageDynListBean> {

    // Unlike the his-page request, auditStatus is fixed at 1, and userId always comes from
    // loginInfo.
    val params = RequestParams(params = MyDynamicListParams(userId = loginInfo.userId, auditStatus = 1, page = PageInfoParams(pageIndex = page)))
    return service.requestGetMyPageDynList(params)
}
