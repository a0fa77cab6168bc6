/*
 * Passes the five arguments, in order, as PlatformDownParams inside RequestParams to
 * service.requestRegisterRecord and returns its result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.PlatformDownParams
import com.zentalio.common.params.RequestParams

/**
 * The four String arguments are passed positionally, so their order must match PlatformDownParams'
 * constructor.
 */
suspend fun CommonViewModel.requestRegisterRecordSuspend(
    equipmentId: String,
    channelCode: Int,
    mobile: String,
    mobileBrand: String,
    mobileNo: String,
) = service.requestRegisterRecord(
    RequestParams(
        PlatformDownParams(
            equipmentId,
            channelCode,
            mobile,
            mobileBrand,
            mobileNo
        )
    )
)
