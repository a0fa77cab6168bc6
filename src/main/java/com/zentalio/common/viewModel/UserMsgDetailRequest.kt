/*
 * Requests user message detail between the logged-in user and destUserId for the given showType,
 * returning the service result unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.UserMsgDetailParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.userMsgDetailRequest(destUserId: Int, showType: Int) =
    service.requestUserMsgDetail(
        RequestParams(
            UserMsgDetailParams(
                loginInfo.userId,
                destUserId,
                showType
            )
        )
    )
