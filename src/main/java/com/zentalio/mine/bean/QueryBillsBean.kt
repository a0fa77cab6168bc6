/*
 * Pairs one list of bill entries with its PageInfoParams paging details.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class QueryBillsBean(
    val list: List<QueryBillsItemBean>,
    val page: PageInfoParams
)
