/*
 * Requests chat log entries for a time range and a sending user, adding the logged-in user's id,
 * and returns a list of GetChatMsgLogBean.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.GetChatMsgLogBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.params.GetChatMsgLogParams

//获取聊天记录
suspend fun MessageViewModel.requestGetChatMsgLog(
    statTime: Long,
    endTime: Long,
    sendUserId: Int
): BaseResp<List<GetChatMsgLogBean>> {
    // The logged-in user's id goes last, after sendUserId.
    val params = RequestParams(
        GetChatMsgLogParams(statTime, endTime, sendUserId, loginInfo.userId)
    )
    return service.requestGetChatMsgLog(params)
}
