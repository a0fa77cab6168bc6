/*
 * Fetches one page of the interest list for the logged-in user.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.InterestListBean
import com.zentalio.mine.params.InterestListParams

/**
 * loginInfo.userId is paired with a PageInfoParams built only from page, which is forwarded
 * unchanged, so the caller decides the numbering base.
 */
suspend fun MineViewModel.getInterestRequest(page: Int): BaseResp<InterestListBean> {
    return service.requestGetInterest(RequestParams(InterestListParams(
        loginInfo.userId,
        PageInfoParams(
            page
        )
    )))
}
