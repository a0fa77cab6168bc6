/*
 * Requests a page of chat texts for the logged-in user, filtered by sex, and returns the service
 * response unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.params.GetChatTextParams

class GetChatTextRequest(
    private val viewModel: MessageViewModel,
    private val sex: Int,
    private val pageSize: Int
) {
    suspend fun execute(): BaseResp<List<ChatTextBean>> {
        // loginInfo.userId is read each time execute runs, not when the object is built; sex and
        // pageSize are fixed at construction.
        return viewModel.service.requestGetChatText(
            RequestParams(GetChatTextParams(loginInfo.userId, sex, pageSize))
        )
    }

}
