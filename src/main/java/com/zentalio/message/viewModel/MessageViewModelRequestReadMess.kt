/*
 * Marks a message as read by passing its id and msgType through ReadMessageParams and
 * RequestParams to the view model's service, returning the generic Result response.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.message.params.ReadMessageParams

/**
 * The id and type are fixed at construction, so every invoke sends the same request again.
 */
class MessageViewModelRequestReadMess(
    private val viewModel: MessageViewModel,
    private val id: Int,
    private val msgType: Int
) {

    suspend operator fun invoke(): BaseResp<Result> {
        viewModel.apply {
            return service.requestReadMess(
                RequestParams(
                    ReadMessageParams(
                        id = id,
                        msgType = msgType
                    )
                )
            )
        }
    }
}
