/*
 * Holds one entry pairing an amount with marks; every field is required.
 */
package com.zentalio.common.bean

data class MarksconfigBean(
    val id: Int,
    val amt: Double,
    val marks: Double,
    val remark: String,
    val isVip: String,
    val isToday: String
)
