/*
 * Sends a requestQuickLoot call that carries userId, destUserId and roomType in
 * CancelSpeedManBeatParams inside RequestParams, and returns the service's generic Result
 * response.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.CancelSpeedManBeatParams

/**
 * No loginInfo is read here, so the caller supplies both user ids as well as the room type.
 */
class MessageViewModelRequestQuickLoot(
    private val viewModel: MessageViewModel,
    private val userId: Int,
    private val destUserId: Int,
    private val roomType: Int
) {

    suspend operator fun invoke(): BaseResp<Result> {
        viewModel.apply {
            return service.requestQuickLoot(
                RequestParams(
                    CancelSpeedManBeatParams(
                        userId = userId,
                        destUserId = destUserId,
                        roomType = roomType
                    )
                )
            )
        }
    }
}
