/*
 * Describes one item with three Double price fields and several integer fields; only select can
 * change.
 */
package com.zentalio.common.bean

/**
 * Because select is a var, toggling it changes this item's equality and hashCode.
 */
data class GoldSetMealItemBean(
    val id: Int,
    val name: String,
    val price: Double,
    val originalPrice: Double,
    val specialPrice: Double,
    val status: Int,
    val createTime: String,
    val type: Int,
    val saleType: Int,
    val saleValue: Int,
    val isShowSale: Int,
    val vipExtra: Int,
    val timeType: Int,
    var select: Boolean,
)
