/*
 * Pairs a user id with a PageInfoParams page, extending BaseParams.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class MyMessageParams(
    val userId: Int,
    val page: PageInfoParams
) : BaseParams()
