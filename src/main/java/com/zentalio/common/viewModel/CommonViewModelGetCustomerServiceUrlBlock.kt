/*
 * Fetches the customer service link and can wrap the request in loading show and hide posts.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo

/**
 * 获取客服链接
 */
class CommonViewModelGetCustomerServiceUrlBlock(private val model: CommonViewModel, private val needLoading : Boolean) {
    suspend fun execute(){
        if (needLoading){
            model.loadingLiveData.postValue(LoadingInfo(true,needLoading))
        }
        // The hide post below waits until executeResp returns, because this suspend function runs
        // its steps in order.
        model.executeResp({ CommonViewModelGetCustomerServiceUrlCall(model).call() }, model.getCustomerServiceUrl)
        if (needLoading){
            model.loadingLiveData.postValue(LoadingInfo(false,needLoading))
        }
    }
}
