package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.AVFitBean
import com.zentalio.message.params.AVFitParams

/**
 * 检测当前用户能否发起音视频
 * @param type 音视频类型
 */
suspend fun MessageViewModel.requestAVFit(type: Int): BaseResp<AVFitBean> =
    service.requestAVFit(RequestParams(AVFitParams(loginInfo.userId, type)))
