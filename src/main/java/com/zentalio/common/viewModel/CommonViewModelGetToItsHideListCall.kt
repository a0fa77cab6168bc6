/*
 * Fetches the list of users this account is invisible to, for one user id.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.InvisibleUsersInfoListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetInvisibleOnlineUsersParams
import com.zentalio.common.params.RequestParams

/**
 * 我隐身的用户列表
 */
class CommonViewModelGetToItsHideListCall (private val model: CommonViewModel,private val UserIds:Int){
    /**
     * Returns the service response as it is, with no check for success or an empty list.
     */
    suspend fun call(): BaseResp<List<InvisibleUsersInfoListBean>> =
        model.service.GetToItsHideList(RequestParams(GetInvisibleOnlineUsersParams(UserIds)))
}
