/*
 * Pairs a user id with a second id, as an immutable BaseParams value.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class DelChatTextParams(
    val userId: Int,
    val id: Int
) : BaseParams()
