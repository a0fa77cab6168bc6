/*
 * Fetches the logged-in user's UserThirdBean list, sending just the user id in UserThirdParams
 * wrapped in RequestParams and returning the service response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.UserThirdBean
import com.zentalio.mine.params.UserThirdParams

suspend fun MineViewModel.fetchUserThird(): BaseResp<List<UserThirdBean>> {

    return service.requestGetUserThird(
        RequestParams(
            params = UserThirdParams(
                loginInfo.userId
            )
        )
    )
}
