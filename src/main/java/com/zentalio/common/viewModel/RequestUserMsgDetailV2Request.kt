/*
 * Asks the service for the version two detail of another user. The requester is identified by
 * loginInfo.userId, and showType is passed through unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserMsgDetailBeanV2
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UserMsgDetailParams
import com.zentalio.common.support.loginInfo

/**
 * 请求异步任务
 */
suspend fun CommonViewModel.requestUserMsgDetailV2Request(
    destUserId:Int,//查看用户
    showType:Int,
): BaseResp<UserMsgDetailBeanV2> {
    // The result comes back as the raw BaseResp, so callers must check its status themselves.
    return service.requestUserMsgDetailV2(
        RequestParams(
            UserMsgDetailParams(
                loginInfo.userId,
                destUserId,
                showType
            )
        )
    )
}
