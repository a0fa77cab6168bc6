package com.zentalio.common.bean

import java.io.Serializable

/**
* @Description: 房间实体类
*/
data class RoomInfoBean(
 var allCostAmt: String = "",
 var costAmt: String = "",
 var createRoomTime: String = "",
 var createTime: String= "",
 var createUserId: String = "",
 var destUserId: String = "",
 var endTime: String = "",
 var foundTime: String = "",
 var headPortrait: String = "",
 var id: String = "",
 var nickName: String = "",
 var onlineState: String = "",
 var outTime: String = "",
 var outUserId: String = "",
 var payUserId: String = "",
 var roomId: String = "",
 var roomType: String = "",
 var status: String = "",
 var totalDuration: String = ""
):Serializable
