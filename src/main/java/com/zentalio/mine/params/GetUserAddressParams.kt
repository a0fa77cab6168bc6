package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

/**
 * Pairs a user id with a nested PageInfoParams page object.
 */
data class GetUserAddressParams(
    val userId:Int,
    val page:PageInfoParams
):BaseParams()
