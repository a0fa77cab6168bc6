/*
 * Describes one gift. Every field is read-only except select, which can be flipped in place and is
 * included in the generated equals and hashCode.
 */
package com.zentalio.common.bean

data class GiftBean(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val type: Int,
    val animation: String,
    val goldCount: Double,
    val amt: Double,
    val status: Int,
    val createTime: String,
    val isDel: Int,
    var select: Boolean
)
