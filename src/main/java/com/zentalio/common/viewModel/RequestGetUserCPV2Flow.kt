/*
 * Runs loadUserCPV2 through executeResp with getUserCPV2Data as its target, optionally posting
 * loading start and stop around it.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

suspend fun CommonViewModel.requestUserCPV2(needLoading:Boolean, destUserId: Int){
    // The second LoadingInfo argument is always true here, because this line only posts when
    // needLoading is true.
    if (needLoading) loadingLiveData.postValue(LoadingInfo(true,needLoading))
    executeResp({
        loadUserCPV2(destUserId)
    }, getUserCPV2Data)
    if (needLoading) loadingLiveData.postValue(LoadingInfo(false,needLoading))
}
