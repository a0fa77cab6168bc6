/*
 * Fetches the SendMsgTMP list of the given type for the logged-in user and returns the service's
 * list response exactly as received.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.SendMsgTMPParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetSendMsgTMPResp(type: Int) : BaseResp<List<SendMsgTMPBean>> {
    val requestParams = RequestParams(params = SendMsgTMPParams(userId = loginInfo.userId, type = type))

    return service.requestGetSendMsgTMP(requestParams)
}
