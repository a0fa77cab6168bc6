/*
 * Asks the service to delete the chat text with the given id for the logged-in user.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.SetChatTextBean
import com.zentalio.message.params.DelChatTextParams

//删除必撩话术
suspend fun MessageViewModel.requestDelChatText(id: Int): BaseResp<SetChatTextBean> {
    // The user id is read from loginInfo at call time rather than passed in.
    val params = RequestParams(
        DelChatTextParams(loginInfo.userId, id)
    )
    return service.requestDelChatText(params)
}
