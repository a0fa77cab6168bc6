/*
 * Asks the service to delete one dynamic. It sends the logged-in user's id with the dynamic id in
 * DynamicDetailParams, wrapped by RequestParams, and returns BaseResp<Result>.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DynamicDetailParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class DelMyDynamicRequest(
    private val viewModel: CommonViewModel,
    private val dynamicId: Int
) {
    suspend operator fun invoke(): BaseResp<Result> {
        // The user id comes from loginInfo at call time, not from the constructor.
        return viewModel.service.requestDelMyDynamic(
            RequestParams(
                DynamicDetailParams(
                    loginInfo.userId,
                    dynamicId
                )
            )
        )
    }
}
