/*
 * Fetches the friend request list for the logged-in user through the service, returning a BaseResp
 * that wraps a list of UserFriendBean.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.UserFriendBean
import com.zentalio.message.params.FriendRequestListParams

//好友申请列表
suspend fun MessageViewModel.requestFriendRequestList(): BaseResp<List<UserFriendBean>> {
    // loginInfo.userId is the only value sent.
    val params = RequestParams(
        FriendRequestListParams(
            loginInfo.userId
        )
    )
    return service.requestFriendRequestList(params)
}
