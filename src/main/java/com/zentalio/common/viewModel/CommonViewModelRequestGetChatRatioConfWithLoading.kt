/*
 * Loads the chat ratio config into chatRatioData via executeResp, surrounding it with loading on
 * and off posts to loadingLiveData when needLoading is set.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

suspend fun CommonViewModel.requestGetChatRatioConfWithLoading(
    needLoading: Boolean
) {
    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(true, needLoading))
    }
    executeResp({ requestGetChatRatioConfRequest() }, chatRatioData)
    if (needLoading) {
        loadingLiveData.postValue(LoadingInfo(false, needLoading))
    }

}
