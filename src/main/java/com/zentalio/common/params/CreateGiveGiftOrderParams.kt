package com.zentalio.common.params

/**
 * Gift price is giftGold as a Double per unit; strDynamicId defaults to empty when only dynamicId
 * is sent.
 */
data class CreateGiveGiftOrderParams(
    val userId: Int,    //用户的id (userId)
    val destUserId: Int,  //赠送用户的id (destUserId)
    val giftNum: Int,   //礼物的数量 (giftNum)
    val giftGold: Double, //礼物的单价 (giftGold)
    val category: Int,  //礼物的所属的类型 (category)
    val giftId: Int,    //礼物的id (giftId)
    val dynamicId: Int, //动态的id (dynamicId)
    val strDynamicId: String = "" //动态的id String (strDynamicId)
) : BaseParams()
