/*
 * Fetches one page of the logged-in user's receive addresses through the view model's service and
 * returns the response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.ReceiveAddressBean
import com.zentalio.mine.params.GetUserAddressParams

suspend fun MineViewModel.fetchReceiveAddress(page: Int): BaseResp<List<ReceiveAddressBean>> {
    // Arguments are positional: the user id first, then page info built from the caller's page
    // number.
    val params = GetUserAddressParams(
        loginInfo.userId
        , PageInfoParams(
            page
        )
    )

    return service.requestGetReceiveAddress(
        RequestParams(
            params = params
        )
    )
}
