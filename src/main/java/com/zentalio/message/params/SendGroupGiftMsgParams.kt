package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

/**
 *  消息-发送群礼物消息
 * */
data class SendGroupGiftMsgParams(
    val gifNum: Int,
    val groupMsg: GroupMsg
):BaseParams()
