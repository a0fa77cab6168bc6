/*
 * Wraps a single required userId in a BaseParams data class.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class UserThirdParams(
    val userId: Int
) : BaseParams()
