/*
 * Asks the service to create a wallet order for the logged-in user, using the chosen configuration
 * id and payment type.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.DataBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.WalletCreateOrderParams
import com.zentalio.common.support.loginInfo

/**
 * 请求异步任务
 */
suspend fun CommonViewModel.requestWalletCreateOrderRequest(
    confId:Int,
    payType:Int
): BaseResp<DataBean> {
    // The userId is added from loginInfo, so this must run only after login has filled it in.
    return service.requestWalletCreateOrder(
        RequestParams(
            WalletCreateOrderParams(
                loginInfo.userId,
                confId,
                payType
            )
        )
    )
}
