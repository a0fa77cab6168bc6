/*
 * Request parameters with user id, lv, destination user id, nickname and message text.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class ChatBeforeSendMsgFeeParams(val userId: Int, val lv: Int, val destUserId:Int,val nickName:String,val msg:String) :BaseParams()
