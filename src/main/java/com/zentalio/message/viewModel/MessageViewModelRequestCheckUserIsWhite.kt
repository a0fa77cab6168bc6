package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp

/**
 * 音视频白名单
 */
suspend fun MessageViewModel.requestCheckUserIsWhite(userId: Int): BaseResp<Result> =
    service.requestCheckUserIsWhite(userId)
