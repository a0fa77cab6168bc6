/*
 * Requests one user's chat card by id, wrapped in request parameter objects.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetUserChatCardParams
import com.zentalio.common.params.RequestParams

/**
 * 获取名片
 */
class CommonViewModelGetUserChatCardCall (private val model: CommonViewModel,private val UserId:Int){
    /**
     * The payload type is Any, so this call fixes no shape for the chat card data.
     */
    suspend fun call(): BaseResp<Any> =
        model.service.GetUserChatCard(RequestParams(GetUserChatCardParams(UserId)))
}
