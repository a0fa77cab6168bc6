package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.ChatBeforeSendMsgFeeBean
import com.zentalio.message.params.ChatBeforeSendMsgFeeParams

/**
 * 聊天发送消息前的收费查询
 */
suspend fun MessageViewModel.requestChatBeforeSendMsgFee(
    lvMember: Int,
    destUserId: Int,
    nickName: String,
    msg: String
): BaseResp<ChatBeforeSendMsgFeeBean> = service.requestChatBeforeSendMsgFeeEqual(
    RequestParams(
        ChatBeforeSendMsgFeeParams(
            loginInfo.userId,
            lvMember,
            destUserId,
            nickName,
            msg
        )
    )
)
