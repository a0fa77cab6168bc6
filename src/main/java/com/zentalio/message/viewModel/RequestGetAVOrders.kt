/*
 * Requests one page of audio and video call records for the logged-in user and returns them as a
 * list of CallLogBean inside BaseResp.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.CallLogBean
import com.zentalio.message.params.CallLogParams

//音视频列表
suspend fun MessageViewModel.requestGetAVOrders(page:Int): BaseResp<List<CallLogBean>> {
    // The page value is passed to PageInfoParams without any check.
    val params = RequestParams(
        CallLogParams(
            loginInfo.userId,
            PageInfoParams(page)
        )
    )
    return service.requestGetAVOrders(params)
}
