/*
 * Requests the logged-in user's info, keyed only by loginInfo.userId, and hands back the service
 * response without checking it.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.MyInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetMyInfoResp(): BaseResp<MyInfoBean> {

    val params = RequestParams(params = MyInfoParams(userId = loginInfo.userId))
    return service.requestGetMyInfo(params)
}
