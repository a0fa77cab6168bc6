/*
 * Pairs a mutable list of MarksBillsItemBean entries with a PageInfoParams value.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class MarksBillsBean(
    val list: MutableList<MarksBillsItemBean>,
    val page: PageInfoParams
)
