/*
 * Pairs a fixed withdrawal amount with a select flag that can change after construction.
 */
package com.zentalio.mine.bean

data class WithdrawalBean(
  val money: Double,//  提现金额
  var select: Boolean
)
