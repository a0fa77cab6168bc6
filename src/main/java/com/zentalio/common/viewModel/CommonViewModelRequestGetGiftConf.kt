/*
 * Fetches the gift configuration list for one type. Unlike the user-scoped calls here, it sends no
 * userId, only GiftConfigParams(type) inside RequestParams.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.GiftBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GiftConfigParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetGiftConf(type: Int): BaseResp<List<GiftBean>> {
    return service.requestGetGiftConf(
        RequestParams(
            params = GiftConfigParams(
                type = type
            )
        )
    )
}
