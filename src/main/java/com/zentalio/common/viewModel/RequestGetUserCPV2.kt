/*
 * Builds the same parameters as loadUserCP, with the logged-in user's id and then destUserId, but
 * calls the V2 service method and returns a CpBeanV2.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetFriendRelParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.loadUserCPV2(destUserId: Int): BaseResp<CpBeanV2> {
    val params = RequestParams(GetFriendRelParams(loginInfo.userId,destUserId))
    return service.requestGetUserCPV2(params)
}
