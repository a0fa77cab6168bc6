/*
 * Fetches the online state of the users in UserIds and sends the result through executeResp into
 * model.getOnlineStateResultData, with an optional loading indicator.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

/**
 * 用户在线状态
 */
class CommonViewModelGetUserOnlineListBlock(private val model: CommonViewModel,
                                            private val needLoading : Boolean,
                                            private val UserIds : String) {
    suspend fun execute(){
        if (needLoading){
            model.loadingLiveData.postValue(LoadingInfo(true,needLoading))
        }
        // When needLoading is false, nothing is posted to loadingLiveData before or after this
        // request.
        model.executeResp({ CommonViewModelGetUserOnlineListCall(model,UserIds).call() }, model.getOnlineStateResultData)
        if (needLoading){
            model.loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
}
