/*
 * Describes one gift entry's display, count, probability and sort fields; only centerArea is
 * mutable.
 */
package com.zentalio.mine.bean

data class DialGiftConfBean(
    val createTime: String,
    val giftIcon: String,
    val giftName: String,
    val giftNum: Int,
    val giftType: Int,
    val id: Int,
    val probability: Int,
    val remark: String,
    val sort: Int,
    val status: Int,
    var centerArea:Float
)
