/*
 * Immutable data class whose generated equals and hashCode use all nine fields, including price,
 * duration and goldCount.
 */
package com.zentalio.mine.bean

data class VipSetMealBean(
    val id: Int,
    val lv: Int,
    val createTime: String,
    val duration: Int,
    val goldCount: Double,
    val name: String,
    val price: Double,
    val status: Int,
    val wealth: Int
)
