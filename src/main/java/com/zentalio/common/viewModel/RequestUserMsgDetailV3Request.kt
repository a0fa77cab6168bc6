/*
 * Requests the version three detail of another user. It takes only the target id and pairs it with
 * the logged-in user's id from loginInfo.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UserMsgDetailV3Params
import com.zentalio.common.support.loginInfo

/**
 * 请求异步任务
 */
suspend fun CommonViewModel.requestUserMsgDetailV3Request(
    destUserId:Int//查看用户
): BaseResp<UserMsgDetailBeanV3> {
    // No loading state or error handling happens here; callers such as executeResp must handle
    // them.
    return service.requestUserMsgDetailV3(
        RequestParams(
            UserMsgDetailV3Params(
                loginInfo.userId,
                destUserId
            )
        )
    )
}
