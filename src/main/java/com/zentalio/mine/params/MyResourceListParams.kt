package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

/**
 * Paged request with userId and a PageInfoParams page, extending BaseParams.
 */
data class MyResourceListParams(
    val userId: Int,
    val page: PageInfoParams,
) : BaseParams()
