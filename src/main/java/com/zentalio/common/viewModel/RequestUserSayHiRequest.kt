/*
 * Sends a greeting task request from the logged-in user to destUserId, and returns the service's
 * SayHiTaskBean response wrapped in BaseResp.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SayHiTaskParams
import com.zentalio.common.support.loginInfo

/**
 * 请求打招呼任务任务
 */
suspend fun CommonViewModel.requestUserSayHiRequest(
    destUserId:Int//查看用户
): BaseResp<SayHiTaskBean> {
    // The sender id comes from loginInfo.userId, so both ids travel together in SayHiTaskParams.
    return service.requestUserSayHi(
        RequestParams(
            SayHiTaskParams(
                loginInfo.userId,
                destUserId
            )
        )
    )
}
