/*
 * Sends one order number to the view model's service through requestPassPreGiftOrder, nested in
 * RefuseInviteGiftParams and then RequestParams, and returns the response unchanged.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.params.RefuseInviteGiftParams

class MessageViewModelRequestPassPreGiftOrder(
    private val viewModel: MessageViewModel,
    private val orderNo: String
) {

    suspend operator fun invoke(): BaseResp<RefuseInviteGiftBean> {
        viewModel.apply {
            // Uses the same params type as the refuse request; only the service method differs.
            return service.requestPassPreGiftOrder(
                RequestParams(
                    RefuseInviteGiftParams(
                        orderNo = orderNo
                    )
                )
            )
        }
    }
}
