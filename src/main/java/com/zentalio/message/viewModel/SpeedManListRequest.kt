/*
 * Fetches the speed man list for the given userId through the view model's service and returns the
 * response unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.SpeedManListBean

class SpeedManListRequest(private val viewModel: MessageViewModel, private val userId:Int) {
    suspend fun execute(): BaseResp<List<SpeedManListBean>> {
        return viewModel.service.requestGetSpeedManList(userId)
    }
}
