/*
 * Fetches the rank user list for the given userId through the view model's service and returns the
 * response unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.SpeedManListBean

class RankUserListRequest(private val viewModel: MessageViewModel, private val userId:Int) {
    suspend fun execute(): BaseResp<List<SpeedManListBean>> {
        return viewModel.service.requestGetRankUserList(userId)
    }
}
