/*
 * Takes the same AVDialC2CParams as requestAVDialC2CVM4Request but sends them to
 * service.requestAVDial instead, returning its BaseResp directly.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestAVDialC2CVM5Request(request: AVDialC2CParams):BaseResp<AVDialBean>{
    return service.requestAVDial(RequestParams(request))
}
