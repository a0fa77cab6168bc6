/*
 * Named gift group with a mutable GiftBean list and selection flag.
 */
package com.zentalio.common.bean

data class InviteGiftBean(
    val name: String,
    val giftList: MutableList<GiftBean>,
    var select: Boolean = false
)
