package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * Carries only a user id, so data class equality compares that field.
 */
data class GetMountsListParams(
    val userId:Int
):BaseParams()
