/*
 * Fetches the speed rule for the given sex and speedType strings, passing both to the service as
 * they are, and returns its response.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.GetSpeedRuleBean

class SpeedRuleRequest(
    private val viewModel: MessageViewModel,
    private val sex: String,
    private val speedType: String
) {
    suspend fun execute(): BaseResp<GetSpeedRuleBean> {
        return viewModel.service.requestGetSpeedRule(sex, speedType)
    }
}
