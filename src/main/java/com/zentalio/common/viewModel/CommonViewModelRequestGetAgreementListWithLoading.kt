/*
 * Loads the agreement list into agreementListData through executeResp; when needLoading is true, a
 * loading-on LoadingInfo is posted before the call and a loading-off one after it.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

suspend fun CommonViewModel.requestGetAgreementListWithLoading(
    needLoading: Boolean,
    code: String
) {
    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(true, needLoading))
    }
    executeResp({ requestGetAgreementListRequest(code) }, agreementListData)

    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(false, needLoading))
    }

}
