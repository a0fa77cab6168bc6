/*
 * Builds the same request as requestManSayHelloSuspend1, the logged-in user's id plus destUserId,
 * and returns service.requestManSayHelloEqual's result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SayHiTaskParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestManSayHelloSuspend2(
    destUserId: Int
) = service.requestManSayHelloEqual(
    RequestParams(SayHiTaskParams(loginInfo.userId,destUserId))
)
