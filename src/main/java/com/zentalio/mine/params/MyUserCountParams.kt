package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * Immutable data class that carries only a userId and extends BaseParams.
 */
data class MyUserCountParams(
    val userId: Int
) : BaseParams()
