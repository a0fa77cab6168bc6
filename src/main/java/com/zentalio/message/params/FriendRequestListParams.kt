/*
 * Wraps only a user id in a BaseParams value.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class FriendRequestListParams(
    val userId: Int
) : BaseParams()
