/*
 * Fetches one page of the logged-in user's messages through the view model's service and returns
 * the paged response as is.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.MyMessageListBean
import com.zentalio.message.params.MyMessageParams

class MyMsgRequest(private val viewModel: MessageViewModel, private val page: Int) {
    suspend fun execute(): BaseResp<MyMessageListBean> {
        // The user id is read at call time, and page goes inside PageInfoParams, which is nested
        // in MyMessageParams and wrapped in RequestParams.
        return viewModel.service.requestGetMyMsg(
            RequestParams(
                MyMessageParams(
                    loginInfo.userId,
                    PageInfoParams(page)
                )
            )
        )
    }
}
