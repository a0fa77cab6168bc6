/*
 * Calls the service's getSpeedUserList with userId and returns a list of SpeedManListBean, the
 * same type the man list uses.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.SpeedManListBean

class SpeedWoMenListRequest(private val viewModel: MessageViewModel, private val userId:Int) {
    suspend fun execute(): BaseResp<List<SpeedManListBean>> {
        return viewModel.service.getSpeedUserList(userId)
    }
}
