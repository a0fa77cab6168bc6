/*
 * Builds the same request as requestSayHelloSuspend1, the logged-in user's id plus destUserId, and
 * returns service.requestSayHello's result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SayHiTaskParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestSayHelloSuspend2(
    destUserId: Int
) = service.requestSayHello(
    RequestParams(SayHiTaskParams(loginInfo.userId,destUserId))
)
