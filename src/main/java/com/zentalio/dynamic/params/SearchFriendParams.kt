/*
 * Groups a user id, a keyword and paging info into one read-only value.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class SearchFriendParams(val userId: Int, val keyword: String, val page: PageInfoParams) : BaseParams()
