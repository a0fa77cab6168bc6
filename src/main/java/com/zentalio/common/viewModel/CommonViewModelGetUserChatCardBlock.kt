/*
 * Fetches a user's chat card through executeResp and can show a loading indicator on
 * model.loadingLiveData around the request.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

/**
 * 获取名片
 */
class CommonViewModelGetUserChatCardBlock(private val model: CommonViewModel, private val needLoading : Boolean,
                                          private val UserId : Int) {
    suspend fun execute(){
        if (needLoading){
            // Both posts pass needLoading as the second argument, and it is always true at these
            // points.
            model.loadingLiveData.postValue(LoadingInfo(true,needLoading))
        }
        model.executeResp({ CommonViewModelGetUserChatCardCall(model,UserId).call() }, model.getUserChatCard)
        if (needLoading){
            model.loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
}
