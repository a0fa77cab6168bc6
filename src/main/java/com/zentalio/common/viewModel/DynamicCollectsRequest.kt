/*
 * Sends a collect request for one dynamic. It pairs the logged-in user's id with dynamicId in
 * DynamicCollectsParams and returns the service's BaseResp<Result> for the caller to check.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DynamicCollectsParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class DynamicCollectsRequest(
    private val viewModel: CommonViewModel,
    private val dynamicId: Int
) {
    suspend operator fun invoke(): BaseResp<Result> {
        // Nothing is cached, so each invoke builds fresh params and makes a new service call, and
        // repeated invokes send repeated requests.
        return viewModel.service.requestDynamicCollects(
            RequestParams(
                DynamicCollectsParams(
                    loginInfo.userId,
                    dynamicId
                )
            )
        )
    }
}
