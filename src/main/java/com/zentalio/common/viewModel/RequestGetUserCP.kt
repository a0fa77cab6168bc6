/*
 * Fetches a CpBean for the pair of the logged-in user and destUserId, packing both ids into
 * request parameters first.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.CpBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetFriendRelParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.loadUserCP(destUserId: Int): BaseResp<CpBean> {
    // The logged-in user's id always goes first and the target user's id second.
    val params = RequestParams(GetFriendRelParams(loginInfo.userId,destUserId))
    return service.requestGetUserCP(params)
}
