/*
 * Sends a fabulous request for one dynamic. It pairs the logged-in user's id with dynamicId in
 * DynamicFabulousParams and returns the service's BaseResp<Result> unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DynamicFabulousParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class DynamicFabulousRequest(
    private val viewModel: CommonViewModel,
    private val dynamicId: Int
) {
    suspend operator fun invoke(): BaseResp<Result> {
        // loginInfo.userId is read when invoke runs, so a request built before the login changes
        // sends the newer user's id.
        return viewModel.service.requestDynamicFabulous(
            RequestParams(
                DynamicFabulousParams(
                    loginInfo.userId,
                    dynamicId
                )
            )
        )
    }
}
