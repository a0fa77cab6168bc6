/*
 * Fetches the cash ratio from the service with no arguments, returning the response untouched.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.GetCashRatioBean
import com.zentalio.common.network.BaseResp

suspend fun CommonViewModel.requestGetCashRatioRequest() : BaseResp<GetCashRatioBean> =
    service.requestGetCashRatio()
