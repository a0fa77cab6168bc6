/*
 * Wraps phone and type in SmsParams inside RequestParams and returns service.requestSendSms's
 * result; unlike most calls here, no login info is read.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SmsParams

suspend fun CommonViewModel.requestSendSmsSuspend(
    phone: String,
    type: Int
) = service.requestSendSms(
    RequestParams(
        SmsParams(phone, type)
    )
)
