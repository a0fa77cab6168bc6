package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UpdateChatParams

/**
 * 修改聊天设置
 * @params type 修改数据类型
 * @params value 修改内容
 * */
internal suspend fun MineViewModel.requestUpdateChatCall(
    type: Int,
    value: String
) = service.requestUpdateChat(
        RequestParams(UpdateChatParams(loginInfo.userId, type, value))
)
