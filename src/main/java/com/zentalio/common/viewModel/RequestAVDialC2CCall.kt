package com.zentalio.common.viewModel

import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * @desc 向指定用户发起音视频请求
 */

suspend fun CommonViewModel.requestAVDialC2CCall(destUserId:Int , type : Int)
= service.requestAVDialC2C(RequestParams(AVDialC2CParams(
    userId = loginInfo.userId,
    destUserId = destUserId, type = type)))
