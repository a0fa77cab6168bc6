/*
 * Same request shape as the pass request: an order number in RefuseInviteGiftParams inside
 * RequestParams, sent instead through requestRefusePreGiftOrder, with the response returned as
 * received.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.params.RefuseInviteGiftParams

class MessageViewModelRequestRefusePreGiftOrder(
    private val viewModel: MessageViewModel,
    private val orderNo: String
) {

    /**
     * Suspends until the service replies; errors from the call are not caught here.
     */
    suspend operator fun invoke(): BaseResp<RefuseInviteGiftBean> {
        viewModel.apply {
            return service.requestRefusePreGiftOrder(
                RequestParams(
                    RefuseInviteGiftParams(
                        orderNo = orderNo
                    )
                )
            )
        }
    }
}
