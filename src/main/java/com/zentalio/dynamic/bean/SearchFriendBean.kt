/*
 * Pairs one page of UserBean search results with its PageInfoParams paging data.
 */
package com.zentalio.dynamic.bean

import com.zentalio.common.bean.UserBean
import com.zentalio.common.params.PageInfoParams

data class SearchFriendBean(
    val page: PageInfoParams,
    val users: List<UserBean>
)
