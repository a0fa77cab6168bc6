package com.zentalio.common.utils

/** Amount text without trailing zeros ("12.50" -> "12.5"); "" when it is no number. */
fun showMoney(price: String): String = BigDecimalUtils.showMoney(price)

@JvmName("showMoneyOf")
fun String.showMoney(): String = BigDecimalUtils.showMoney(this)
