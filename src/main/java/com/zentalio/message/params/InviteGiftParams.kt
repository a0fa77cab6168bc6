/*
 * Holds the gift count, gold, id and category for a user and a destination user, on BaseParams.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class InviteGiftParams(
    val userId: Int,
    val destUserId: Int,
    val giftNum: Int,
    val giftGold: Double,
    val giftId: Int,
    val category: Int,
    val strDynamicId: String = ""
) : BaseParams()
