/*
 * Holds a user id, sex and page size in one BaseParams value.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class GetChatTextParams(
    val userId: Int,
    val sex: Int,
    val pageSize: Int
) : BaseParams()
