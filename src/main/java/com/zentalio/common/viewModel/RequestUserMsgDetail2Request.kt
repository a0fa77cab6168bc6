/*
 * Sends the chat message detail request for a chosen user. The caller's own id is read from
 * loginInfo, not passed in, so a user must already be logged in.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.ChatMsgDetailParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * 请求异步任务
 */
suspend fun CommonViewModel.requestUserMsgDetail2Request(
    destUserId:Int,//查看用户
    chatType:Int,
    sex:Int,
    pageSize:Int,
): BaseResp<ChatMsgDetailBean> {
    // The arguments are positional, so their order must match the ChatMsgDetailParams constructor:
    // own userId, destUserId, chatType, sex, pageSize.
    return service.requestUserMsgDetail2(
        RequestParams(
            ChatMsgDetailParams(
            loginInfo.userId,
                destUserId,
                chatType,
                sex,
                pageSize
            )
        )
    )
}
