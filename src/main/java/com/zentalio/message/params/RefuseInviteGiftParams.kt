/*
 * Wraps a single orderNo string in a BaseParams subclass for one request.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class RefuseInviteGiftParams(
    val orderNo: String
):BaseParams()
