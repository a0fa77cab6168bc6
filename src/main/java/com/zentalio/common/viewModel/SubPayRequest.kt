/*
 * Wraps caller-built SubPayParams in RequestParams for the service; no login id is added here.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SubPayParams

suspend fun CommonViewModel.subPayRequest(subPayParams: SubPayParams) =
    service.requestSubPay(RequestParams(subPayParams))
