/*
 * Sender, receiver, custom data and message bodies; SyncOtherMachine defaults to 2.
 */
package com.zentalio.common.params

data class IMSendMsgParams(
    val From_Account:String,
    val To_Account:String,
    val CloudCustomData:String,
    val MsgBody:List<MsgBody>,
    val MsgRandom:Int,
    val SyncOtherMachine:Int=2
)
