/*
 * Pairs a mutable list of follow entries with its paging information.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class FansClubListBean(
    val fans: MutableList<FollowBean>,
    val page: PageInfoParams

)
