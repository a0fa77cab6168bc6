/*
 * Holds a cash amount and min and max ratios, all strings, none defaulted.
 */
package com.zentalio.common.bean

data class GetCashRatioBean(
    val cashAmt: String,
    val maxRatio: String,
    val minRatio: String,
)
