/*
 * Sends the given AVDialC2CParams, wrapped in RequestParams, to the service's requestAVDialC2C
 * call and returns its BaseResp unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestAVDialC2CVM4Request(request: AVDialC2CParams):BaseResp<AVDialBean> {
    return service.requestAVDialC2C(RequestParams(request))
}
