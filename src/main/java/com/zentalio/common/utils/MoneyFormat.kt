package com.zentalio.common.utils

/** Amount text without trailing zeros ("12.50" -> "12.5"); "" when it is no number. */
fun showMoney(price: String): String = BigDecimalUtils.showMoney(price)

@JvmName("showMoneyOf")
fun String.showMoney(): String = BigDecimalUtils.showMoney(this)

/** Reward amount as the chat cards show it: the same text as showMoney ("15.0" -> "15"). */
fun calculateProfit(amount: String): String = BigDecimalUtils.showMoney(amount)

@JvmName("calculateProfitOf")
fun String.calculateProfit(): String = BigDecimalUtils.showMoney(this)
