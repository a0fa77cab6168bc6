/*
 * Wraps the logged-in user's id and destUserId in SayHiTaskParams inside RequestParams and returns
 * the result of service.requestManSayHelloEqual.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SayHiTaskParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestManSayHelloSuspend1(
    destUserId: Int
) = service.requestManSayHelloEqual(
    RequestParams(SayHiTaskParams(loginInfo.userId,destUserId))
)
