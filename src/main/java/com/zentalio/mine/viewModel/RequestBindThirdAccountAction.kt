/*
 * Sends thirdType and thirdId to the service's bind-third-account call as a suspend function
 * object, and returns a LoginInfoBean response.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.BindThirdAccountParams

internal class RequestBindThirdAccountAction(val model: MineViewModel, private val thirdType: Int, private val thirdId: String) : suspend () -> BaseResp<LoginInfoBean> {
    override suspend fun invoke(): BaseResp<LoginInfoBean> {
        // The account is identified by loginInfo.mobile, not the user id, read when invoke runs.
        return model.service.requestBindThirdAccount(RequestParams(BindThirdAccountParams(thirdType, thirdId, loginInfo.mobile)))
    }
}
