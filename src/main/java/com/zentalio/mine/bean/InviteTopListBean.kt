/*
 * Pairs a mutable list of InviteTopBean records with a PageInfoParams value, mirroring
 * InterestListBean's shape.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class InviteTopListBean(
    val list: MutableList<InviteTopBean>,
    val page: PageInfoParams
)
