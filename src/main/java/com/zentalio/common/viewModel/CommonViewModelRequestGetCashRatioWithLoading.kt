/*
 * Runs the cash-ratio request through executeResp into getCashRatioData, posting loading start and
 * end on loadingLiveData only when needLoading is true.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

suspend fun CommonViewModel.requestGetCashRatioWithLoading(
    needLoading: Boolean
) {
    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(true, needLoading))
    }
    executeResp({ requestGetCashRatioRequest() }, getCashRatioData)
    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(false, needLoading))
    }
}
