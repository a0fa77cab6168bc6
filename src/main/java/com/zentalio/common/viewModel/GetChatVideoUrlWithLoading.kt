/*
 * Wraps getChatVideoUrlCall in executeResp with getUserVideoUrlCData, posting loading on before
 * and off after only when needLoading is true.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

/**
 * @describe 获取对方视频地址，结果写入 getUserVideoUrlCData，可选显示加载状态
 */
suspend fun CommonViewModel.getChatVideoUrlWithLoading(needLoading : Boolean, destUserId : Int){
    if(needLoading)
        loadingLiveData.postValue(LoadingInfo(true, needLoading))

    executeResp({
        getChatVideoUrlCall(destUserId)
    }, getUserVideoUrlCData)

    // Runs only after executeResp returns, so the loading state covers the whole request.
    if(needLoading)
        loadingLiveData.postValue(LoadingInfo(false, needLoading))
}
