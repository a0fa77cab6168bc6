/*
 * Two-field Int params; copy() can change isVip while keeping userId.
 */
package com.zentalio.common.params

data class ChatRatioParams(val userId: Int, val isVip: Int) : BaseParams()
