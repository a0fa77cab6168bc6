/*
 * Fetches the logged-in user's system feedback list through the view model's service; the user id
 * is the only parameter, wrapped in RequestParams.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.SysFeedbackBean
import com.zentalio.mine.params.SysFeedbackListParams

suspend fun MineViewModel.fetchSysFeedBackList()
        : BaseResp<List<SysFeedbackBean>> {
    return service.requestGetSysFeedBackList(
        RequestParams(
            params = SysFeedbackListParams(
                loginInfo.userId
            )
        )
    )
}
