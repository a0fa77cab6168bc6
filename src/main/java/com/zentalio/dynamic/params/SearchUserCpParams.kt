/*
 * Pairs a user id and search text with paging info, compared by value.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class SearchUserCpParams(val userId: Int, val search: String, val page: PageInfoParams) : BaseParams()
