package com.zentalio.common.viewModel

import com.zentalio.common.params.AVDialParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * @desc 以当前登录用户发起音视频请求
 */
suspend fun CommonViewModel.requestAVDialCall(type: Int) = service.requestAVDial(RequestParams(AVDialParams(
    userId = loginInfo.userId,
    type = type)))
