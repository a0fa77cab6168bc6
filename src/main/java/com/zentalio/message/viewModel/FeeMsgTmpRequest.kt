/*
 * Fetches the fee message template list through the view model's service and returns the response
 * as is.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.message.bean.FeeNsgTmpBean

class FeeMsgTmpRequest(private val viewModel: MessageViewModel) {
    suspend fun execute(): BaseResp<List<FeeNsgTmpBean>> {
        return viewModel.service.requestGetFeeMsgTmp()
    }
}
