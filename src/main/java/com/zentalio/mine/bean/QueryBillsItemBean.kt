/*
 * Read-only record of one bill entry, holding Double amounts, Int code fields, and String time,
 * order and remark.
 */
package com.zentalio.mine.bean

data class QueryBillsItemBean(
    val amt: Double,
    val balance: Double,
    val billType: Int,
    val createTime: String,
    val currencyType: Int,
    val id: Int,
    val inOrOut: Int,
    val isRefund: Int,
    val orderNo: String,
    val payType: Int,
    val remark: String,
    val userId: Int
)
