/*
 * Paged query parameters for a video show list, filtered by remUserId and querySex.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class GetVideoShowListParams(
    val remUserId: Int,
    val querySex: Int,
    val page: PageInfoParams,
) : BaseParams()
