/*
 * Sends a sign-out request that carries only the logged-in user's id, returning the service result
 * directly.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SignOutParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.signOutRequest() = service.requestSignOut(
    RequestParams(
        SignOutParams(loginInfo.userId)
    )
)
