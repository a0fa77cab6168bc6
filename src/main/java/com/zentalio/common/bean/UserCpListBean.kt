/*
 * Pairs a page of UserCPBean entries with its paging parameters.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class UserCpListBean(
    val page: PageInfoParams,
    val userCPs: List<UserCPBean>
)
