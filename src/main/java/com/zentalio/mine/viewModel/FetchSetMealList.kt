/*
 * Asks the service for the set meal list by the logged-in user's sex, passed bare without a
 * RequestParams wrapper.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.SetMealBean

suspend fun MineViewModel.fetchSetMealList()
        : BaseResp<List<SetMealBean>> {
    return service.requestGetSetMealList(
        loginInfo.sex
    )
}
