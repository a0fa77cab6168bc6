/*
 * Carries the user id, search keyword, type and page info for one search request.
 */
package com.zentalio.home.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class SearchUserParams(
    val userId: Int, val keyword: String, val type: Int,
    val page: PageInfoParams
) : BaseParams()
