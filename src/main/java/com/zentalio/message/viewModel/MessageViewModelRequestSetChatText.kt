/*
 * Submits a chat text for the logged-in user, putting the content given at construction and
 * loginInfo.userId into SetChatTextParams inside RequestParams and returning the service's
 * SetChatTextBean response.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.SetChatTextBean
import com.zentalio.message.params.SetChatTextParams

class MessageViewModelRequestSetChatText(
    private val viewModel: MessageViewModel,
    private val content: String
) {

    suspend operator fun invoke(): BaseResp<SetChatTextBean> {
        viewModel.apply {
            return service.requestSetChatText(
                RequestParams(
                    SetChatTextParams(
                        userId = loginInfo.userId,
                        content = content
                    )
                )
            )
        }
    }
}
