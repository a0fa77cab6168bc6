/*
 * Sends a follow operation for destUserId to the service, wrapping the caller's operation, source
 * and dyId with the logged-in user's id in RequestParams.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SetFollowParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.setFollowRequest(
    destUserId: Int,
    operation: Int,
    source: Int,
    dyId: Int
) = service.requestSetFollow(
    RequestParams(
        SetFollowParams(
            loginInfo.userId,
            destUserId,
            operation,
            source,
            dyId
        )
    )
)
