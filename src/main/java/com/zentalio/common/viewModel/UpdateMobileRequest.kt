/*
 * Sends a phone-number change for the logged-in user, passing code, invitationCode and the new
 * mobile to the service.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.ChangePhoneParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

/**
 * The user id is prepended from loginInfo when the call runs, so it is not a parameter here.
 */
suspend fun CommonViewModel.updateMobileRequest(
    code: String,
    invitationCode: String,
    mobile: String
) = service.requestUpdateMobile(
    RequestParams(
        ChangePhoneParams(
            loginInfo.userId,
            code,
            invitationCode,
            mobile
        )
    )
)
