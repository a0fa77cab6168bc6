/*
 * Request parameters that carry a user id plus paging info.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class AnchorWalletParams(
    val userId: Int,
    val page: PageInfoParams
) : BaseParams()
