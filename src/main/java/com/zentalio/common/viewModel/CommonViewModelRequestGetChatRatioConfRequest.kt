/*
 * Builds chat-ratio parameters from the current login info, wraps them in RequestParams and sends
 * them to the service.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.ChatRatioParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetChatRatioConfRequest() : BaseResp<ChatRatioBean>{
    // isVip becomes 1 for any positive lvMember, so 3 gives 1, and 0 for zero or negative.
    val params = RequestParams(
        ChatRatioParams(
            userId = loginInfo.userId,
            isVip = if (loginInfo.lvMember > 0)  1 else 0
        )
    )
    return service.requestGetChatRatioConf(params)
}
