/*
 * Requests a page of HisPageDynListBean for destUserId, sending loginInfo.userId with it in
 * HisPageDynamicListParams.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.HisPageDynamicListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetHisPageDynList(
    destUserId: Int,
    page: Int,
    pageSize: Int,
): BaseResp<HisPageDynListBean> {
    // Unlike the other paged calls here, this one sets pageSize explicitly. For example, page = 2
    // and pageSize = 10 go out as pageIndex 2 and pageSize 10, with no clamping.
    return service.requestGetHisPageDynList(
        RequestParams(
            params = HisPageDynamicListParams(
                userId = loginInfo.userId,
                destUserId = destUserId,
                page = PageInfoParams(
                    pageIndex = page,
                    pageSize = pageSize,
                )
            )
        )
    )
}
