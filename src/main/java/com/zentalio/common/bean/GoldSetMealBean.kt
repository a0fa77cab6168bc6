/*
 * Pairs an integer isFirst flag with a read-only list of GoldSetMealItemBean entries.
 */
package com.zentalio.common.bean

data class GoldSetMealBean(
    val isFirst: Int,
    val list: List<GoldSetMealItemBean>
)
