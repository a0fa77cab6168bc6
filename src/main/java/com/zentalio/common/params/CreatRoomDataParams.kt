package com.zentalio.common.params

/**
 * 通话状态
 */
data class CreatRoomDataParams(
    val userId: Int,    //用户的id (userId)
    val frequency: Int, //频率 0:取消通话,-1:正常通话中,-2:拒绝通话 (frequency)
    val destUserId: Int,//呼叫方userId (destUserId)
    val type: Int,//类型 -1:连续呼叫,-2:断网呼叫,-3:超时呼叫,-4:主播繁忙 (type)
    val roomId: Int//房间Id (roomId)
) : BaseParams() {
    /**
     * Overrides the data class toString, so frequency and roomId never appear in logged output of
     * these params.
     */
    override fun toString(): String {
        return "CreatRoomDataParams(userId=$userId, destUserId=$destUserId, type=$type)"
    }
}
