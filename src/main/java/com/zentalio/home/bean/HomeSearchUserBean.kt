/*
 * Pairs paging information with the list of users returned for it.
 */
package com.zentalio.home.bean

import com.zentalio.common.bean.UserBean
import com.zentalio.common.params.PageInfoParams

data class HomeSearchUserBean(
    val page: PageInfoParams,
    val users: List<UserBean>
)
