/*
 * Passes the String room id straight to the service, without wrapping it in RequestParams.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.GetCallRoomTimeBean

//获取通话房间时间
suspend fun MessageViewModel.requestGetCallRoomTime(roomId: String
): BaseResp<GetCallRoomTimeBean>{
    return service.requestGetCallRoomTime(roomId)
}
