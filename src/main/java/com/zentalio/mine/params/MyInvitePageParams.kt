/*
 * Has mutable userId, keyword and pageIndex fields, and pageSize defaults to 15 unless set.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class MyInvitePageParams(
    var userId: Int,
    var keyword: String,
    var pageIndex: Int,
    var pageSize: Int = 15
) : BaseParams()
