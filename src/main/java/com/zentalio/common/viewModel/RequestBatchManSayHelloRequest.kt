/*
 * Sends one batch greeting request for a list of target user ids, with the endpoint chosen by the
 * current user's sex field.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.BatchSayHiTaskParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo

suspend fun CommonViewModel.requestBatchManSayHelloRequest(destUserIds:MutableList<Int>):BaseResp<SayHiTaskBean> {
    // Only sex 1 uses requestBatchSayHello; any other value goes to requestSayHelloEqual with
    // identical params.
    return if (myInfo.sex == 1) {
        service.requestBatchSayHello(RequestParams(BatchSayHiTaskParams(userId = loginInfo.userId,destUserId = destUserIds)))
    } else {
        service.requestSayHelloEqual(RequestParams(BatchSayHiTaskParams(userId = loginInfo.userId,destUserId = destUserIds)))
    }
}
