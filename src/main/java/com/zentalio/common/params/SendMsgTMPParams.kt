/*
 * Request body carrying a user ID and an integer type code.
 */
package com.zentalio.common.params

data class SendMsgTMPParams(val userId: Int, val type: Int) : BaseParams()
