/*
 * Fetches one page of the logged-in user's CP list, filtered by onlineState, through the view
 * model's service and returns the response unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.params.UserCpParams

class UserCpListRequest(
    private val viewModel: MessageViewModel,
    private val onlineState: Int,
    private val page: Int
) {
    suspend fun execute(): BaseResp<UserCpListBean> {
        // The user id comes from loginInfo when execute runs; onlineState sits beside it, and page
        // is wrapped in PageInfoParams.
        return viewModel.service.requestGetUserCPList(
            RequestParams(
                UserCpParams(
                    loginInfo.userId, onlineState,
                    PageInfoParams(page)
                )
            )
        )
    }
}
