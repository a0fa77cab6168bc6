/*
 * Paged request with userId, where inOrOut defaults to -10 when a caller omits it.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class MarksBillParams(
    val userId: Int,
    val inOrOut: Int = -10,
    val page: PageInfoParams
) : BaseParams()
