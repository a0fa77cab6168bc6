/*
 * Carries a gift result: a cp amount and its order number.
 */
package com.zentalio.common.bean

data class NewGiveGiftBean(
    val cp: Double,
    val orderNo: String
)
