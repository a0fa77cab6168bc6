/*
 * Builds the same parameters and calls the same service method as loadUserDetail, so both send
 * identical requests for identical arguments.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UserDetailsParams

suspend fun CommonViewModel.loadUserDetailAutoSendMsg(userId: Int, cache: String): BaseResp<UserBean> {
    val params = RequestParams(UserDetailsParams(userId,cache))
    return service.requestGetUserDetail(params)
}
