/*
 * Carries a message id and its msgType as one BaseParams payload.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class ReadMessageParams(
    val id: Int,
    val msgType: Int
):BaseParams()
