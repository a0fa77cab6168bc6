/*
 * Pairs one MsgContent with its MsgType string, as listed in IMSendMsgParams.
 */
package com.zentalio.common.params

data class MsgBody(
    val MsgContent:MsgContent,
    val MsgType:String
)
