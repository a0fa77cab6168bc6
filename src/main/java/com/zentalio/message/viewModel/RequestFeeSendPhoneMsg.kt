/*
 * Builds RequestParams from the logged-in user, the destination user and tmpid, and returns the
 * service's BaseResp.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.params.FeeSendPhoneMsgParams

// 免费发送短信
suspend fun MessageViewModel.requestFeeSendPhoneMsg(destUserId: Int, tmpid: String): BaseResp<Result> {
    // The sender comes from loginInfo; the caller supplies only the destination and tmpid.
    val params = RequestParams(
        FeeSendPhoneMsgParams(
            loginInfo.userId,
            destUserId,
            tmpid
        )
    )
    return service.requestFeeSendPhoneMsg(params)
}
