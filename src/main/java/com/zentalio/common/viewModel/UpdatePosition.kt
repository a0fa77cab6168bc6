/*
 * Reports the stored location to the service and publishes the outcome through
 * updatePositionLiveData, optionally surrounding the call with loading-state posts.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UpdatePositionParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.locaInfo

suspend fun CommonViewModel.updatePosition(needLoading: Boolean) {
    // With needLoading false, no loading state is posted before or after the request.
    if (needLoading) loadingLiveData.postValue(LoadingInfo(true, needLoading))
    executeResp({
        // A null locaInfo sends 0.0 for both coordinates, so a position is still reported.
        service.requestUpdatePosition(
            RequestParams(
                UpdatePositionParams(
                    loginInfo.userId,
                    locaInfo?.latitude ?: 0.0,
                    locaInfo?.longitude ?: 0.0,
                    Constants.channelCode
                )
            )
        )
    }, updatePositionLiveData)
    // Runs only after executeResp returns; if executeResp throws, this hide post is skipped.
    if (needLoading) loadingLiveData.postValue(LoadingInfo(false, needLoading))
}
