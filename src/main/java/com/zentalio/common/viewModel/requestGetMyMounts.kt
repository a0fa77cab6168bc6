/*
 * Loads the given user's mounts into nyMountsData through executeResp, optionally posting a
 * loading state first.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

suspend fun CommonViewModel.requestGetMyMounts(needLoading: Boolean, userId: Int) {

    if (needLoading) loadingLiveData.postValue(LoadingInfo(true, needLoading))

    executeResp({ requestGetMyMountsResp(userId = userId) }, nyMountsData)

    // Posted whether or not needLoading is true, so observers receive the flag either way.
    loadingLiveData.postValue(LoadingInfo(false, needLoading))
}
