/*
 * Carries the award as a string that defaults to "0.0", plus a required integer currencyType.
 */
package com.zentalio.common.bean

data class ChatAwardCallBackBean(
    val award:String="0.0",
    val currencyType:Int,

    )
