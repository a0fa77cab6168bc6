/*
 * Asks the view model's service for the logged-in user's friend list, sending that user's id
 * inside FriendRequestListParams wrapped in RequestParams.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.UserFriendBean
import com.zentalio.message.params.FriendRequestListParams

class MessageViewModelRequestMyUserFriendList(private val viewModel: MessageViewModel) {

    suspend operator fun invoke(): BaseResp<List<UserFriendBean>> {
        // apply only gives access to service; because apply is inline, the return inside it leaves
        // invoke directly.
        viewModel.apply {
            return service.requestMyUserFriendList(
                RequestParams(
                    FriendRequestListParams(
                        loginInfo.userId
                    )
                )
            )
        }
    }
}
