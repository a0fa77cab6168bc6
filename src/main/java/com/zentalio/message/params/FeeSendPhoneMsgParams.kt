/*
 * Holds sender and destination user ids with the third-party transaction id tmpid.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class FeeSendPhoneMsgParams(
    val userId: Int,
    val destUserId: Int,
    /**
     * 第三方验证交易id
     */
    val tmpid:String
)  : BaseParams()
