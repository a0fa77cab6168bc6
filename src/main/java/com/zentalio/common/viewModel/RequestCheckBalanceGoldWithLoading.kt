/*
 * Fetches the logged-in user's gold balance into checkBalanceGoldData through executeResp,
 * optionally wrapping the call in loading-state posts.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.params.CheckBalanceGoldParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * 检查余额
 */
suspend fun CommonViewModel.requestCheckBalanceGoldWithLoading(needLoading: Boolean){
    // Inside this branch the second LoadingInfo argument is always true.
    if (needLoading)loadingLiveData.postValue(LoadingInfo(true, needLoading))
    executeResp({
        service.requestCheckBalanceGold(RequestParams(CheckBalanceGoldParams(loginInfo.userId)))
    }, checkBalanceGoldData)
    // This is the hide post that pairs with the show post above; both are skipped when needLoading
    // is false.
    if (needLoading)loadingLiveData.postValue(LoadingInfo(false, needLoading))
}
