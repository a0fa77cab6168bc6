/*
 * Requests a QiNiu token for the given type and returns the service response, leaving any use of
 * the token to the caller.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetQiNiuTokenParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.utils.qiNiu.QiNiuInfo

suspend fun CommonViewModel.requestGetQiNiuTokenResp(type: Int): BaseResp<QiNiuInfo> {
    val params = RequestParams(params = GetQiNiuTokenParams(type = type))
    return service.requestGetQiNiuToken(params)
}
