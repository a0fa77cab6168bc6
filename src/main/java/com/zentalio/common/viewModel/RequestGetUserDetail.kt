/*
 * Fetches a user's details by id, passing the cache string with the id in request parameters to
 * the service.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UserDetailsParams

suspend fun CommonViewModel.loadUserDetail(userId: Int,cache: String): BaseResp<UserBean> {
    val params = RequestParams(UserDetailsParams(userId,cache))
    return service.requestGetUserDetail(params)
}
