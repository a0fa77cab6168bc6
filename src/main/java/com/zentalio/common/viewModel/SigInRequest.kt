/*
 * Sends a sign-in request for the logged-in user and returns the service result unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SigInParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.sigInRequest() =
    service.requestSigIn(RequestParams(SigInParams(loginInfo.userId)))
