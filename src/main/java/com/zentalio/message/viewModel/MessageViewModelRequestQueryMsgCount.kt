/*
 * Queries the logged-in user's message count; unlike the other request classes alongside it, the
 * user id goes to the service bare, with no RequestParams wrapper.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.MessageCountBean

class MessageViewModelRequestQueryMsgCount(private val viewModel: MessageViewModel) {

    suspend operator fun invoke(): BaseResp<MessageCountBean> {
        viewModel.apply {
            return service.requestQueryMsgCount(
                loginInfo.userId
            )
        }
    }
}
