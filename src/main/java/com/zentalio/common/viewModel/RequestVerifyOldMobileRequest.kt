/*
 * Checks a verification code against the logged-in user's current mobile number. The number comes
 * from loginInfo.mobile, not from the caller.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.VerifyOldMobileParams
import com.zentalio.common.support.loginInfo

/**
 * 请求校验旧手机号
 */
suspend fun CommonViewModel.requestVerifyOldMobileRequest(
    type: Int,
    code: String
): BaseResp<Result> {
    // Only type and code come from the caller; the mobile number is always the one stored in
    // loginInfo.
    return service.requestVerifyOldMobile(
        RequestParams(
            VerifyOldMobileParams(
                loginInfo.mobile,
                type,
                code,
            )
        )
    )
}
