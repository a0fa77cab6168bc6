/*
 * Suspends while the view model's service fetches lottery results for the logged-in user, then
 * returns that response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.NewDialGiftConfItemBean
import com.zentalio.mine.params.LotterResultParams

suspend fun MineViewModel.fetchLotterResult(frequency: Int): BaseResp<List<NewDialGiftConfItemBean>> {
    return service.requestMoreLotterResult(
        RequestParams(
            params = LotterResultParams(
                userId = loginInfo.userId,
                version = 302,
                frequency = frequency
            )
        )
    )
}
