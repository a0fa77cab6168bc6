/*
 * Describes one gift entry. Every field is read-only except centerArea, which a caller may
 * reassign after construction.
 */
package com.zentalio.mine.bean

data class NewDialGiftConfItemBean(
    val id: Int,
    val giftName: String,
    val giftNum: Int,
    val createTime: String,
    val giftIcon: String,
    val giftType: Int,
    val lv: Int,
    val probability: Int,
    val remark: String,
    val sort: Int,
    val status: Int,
    var centerArea: Float
)
