/*
 * Asks the service for the banner list of the given type and returns the response as received.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.BannerListParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetBannerListRequest(type: Int) : BaseResp<List<BannerListBean>> {
    // Only the type varies; the other two BannerListParams arguments are always empty strings, and
    // the whole is wrapped in RequestParams.
    val params = RequestParams(
        BannerListParams(
            type,"",""
        )
    )
    return service.requestGetBannerList(params)
}
