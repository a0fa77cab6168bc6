package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UpdatePushParams

/**
 * 接口介绍：推送信息接口
 * @params isPush 是否接受消息
 *
 */
internal suspend fun MineViewModel.requestUpdatePushCall(isPush: Int) = service.requestUpdatePush(
        RequestParams(UpdatePushParams(loginInfo.userId, isPush))
)
