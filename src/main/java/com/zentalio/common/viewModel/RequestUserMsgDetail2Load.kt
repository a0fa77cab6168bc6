/*
 * Shows a loading state when asked, fetches another user's chat message detail through
 * requestUserMsgDetail2Request, and lets executeResp deliver the response to chatMsgDetailData,
 * all inside one coroutine.
 */
package com.zentalio.common.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zentalio.common.bean.LoadingInfo

fun CommonViewModel.requestUserMsgDetail2Load(
    needLoading: Boolean,
    destUserId: Int,//查看用户
    chatType: Int,
    sex: Int,
    pageSize: Int,
) = viewModelScope.launch {
    if (needLoading) loadingLiveData.postValue(LoadingInfo(true, needLoading))
    executeResp(
        {
            requestUserMsgDetail2Request(
                destUserId,
                chatType,
                sex,
                pageSize,)
        },
        chatMsgDetailData
    )
    // Runs only after executeResp returns, so the loader stays visible for the whole request.
    if (needLoading) loadingLiveData.postValue(LoadingInfo(false, needLoading))
}
