/*
 * Describes one read-only entry with ids, an orderNo, integer codes, Double amt and marksBalance,
 * createTime and remark; as binary floating point, sums of amt may not be exact decimals.
 */
package com.zentalio.mine.bean

data class MarksBillsItemBean(
    val id: Int,
    val orderNo: String,
    val userId: Int,
    val destUserId: Int,
    val billType: Int,
    val amt: Double,
    val marksBalance: Double,
    val inOrOut: Int,
    val anchorType: Int,
    val laborId: Int,
    val createTime: String,
    val remark: String,
    val paymentState: Int
)
