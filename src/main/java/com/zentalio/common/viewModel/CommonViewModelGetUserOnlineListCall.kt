/*
 * Requests the online states of the users given in the UserIds string.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetUserOnlineStateRootParams
import com.zentalio.common.params.RequestParams

/**
 * 用户在线状态
 */
class CommonViewModelGetUserOnlineListCall (private val model: CommonViewModel,private val UserIds:String){
    /**
     * The string is not split or checked here, so the service decides how to read its format.
     */
    suspend fun call(): BaseResp<List<UserOnlineStateInfoBean>> =
        model.service.GetUserOnlineList(RequestParams(GetUserOnlineStateRootParams(UserIds)))
}
