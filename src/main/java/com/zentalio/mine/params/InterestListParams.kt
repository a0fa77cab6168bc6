/*
 * Request fields with a userId and a PageInfoParams page, extending BaseParams.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class InterestListParams(
    val userId: Int,
    val page: PageInfoParams,
) : BaseParams()
