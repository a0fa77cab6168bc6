/*
 * Packs the caller's query arguments and loginInfo.userId into DynamicListParams inside
 * RequestParams, then suspends until the service returns a PushDynamicBean response. userId is
 * read on each call, so every request uses whatever login is current.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DynamicListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetDynamicList(
    queryType: Int,
    dwellProvince: String,
    dwellCity: String,
    search: String,
    subjectId: Int,
    page: Int,
): BaseResp<PushDynamicBean> {
    // Only pageIndex is set, so the page size comes from PageInfoParams' default. The strings are
    // non-null and pass through unchanged, with no trimming here.
    return service.requestGetDynamicList(
        RequestParams(
            params = DynamicListParams(
                userId = loginInfo.userId,
                queryType = queryType,
                dwellProvince = dwellProvince,
                dwellCity = dwellCity,
                search = search,
                subjectId = subjectId,
                page = PageInfoParams(
                    pageIndex = page
                )
            )
        )
    )
}
