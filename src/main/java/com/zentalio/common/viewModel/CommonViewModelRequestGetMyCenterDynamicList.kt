/*
 * Fetches one page of dynamic items of the given type for loginInfo.userId. It returns the same
 * PushDynamicBean type as requestGetDynamicList.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.MyCenterDynamicListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetMyCenterDynamicList(
    type: Int,
    page: Int,
): BaseResp<PushDynamicBean> {
    // loginInfo.userId is read when the call runs. The page size is left to PageInfoParams'
    // default.
    return service.requestGetMyCenterDynamicList(
        RequestParams(
            MyCenterDynamicListParams(
                userId = loginInfo.userId,
                type = type,
                page = PageInfoParams(
                    pageIndex = page
                )
            )
        )
    )
}
