package com.zentalio.common.params

data class AVDialC2CParams(
    val userId: Int,
    val destUserId: Int,
    val type: Int,
    val enterType: Int = 0,
    val enterRoomID: Int = 0
) : BaseParams() {
    // enterType and enterRoomID are left out of the text form
    override fun toString(): String {
        // Only userId, destUserId and type appear in logs; two parameters with equal text may
        // still differ in enterType or enterRoomID.
        return "AVDialC2CParams(userId=$userId, destUserId=$destUserId, type=$type)"
    }
}
