/*
 * Wraps the user id in GetAnchorGoldParams inside a RequestParams envelope, sends it to the
 * service's anchor-gold request and returns the raw response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetAnchorGoldParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetAnchorGoldRequest(userId: Int) : BaseResp<GetAnchorGoldBean> {
    val params = RequestParams(
        GetAnchorGoldParams(
            userId
        )
    )
    return service.requestGetAnchorGold(params)
}
