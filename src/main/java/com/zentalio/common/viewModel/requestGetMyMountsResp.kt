/*
 * Wraps the given userId in mounts params and requests that user's mounts; requestGetMyMounts
 * calls this through executeResp.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.MyMountsParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetMyMountsResp(userId: Int) : BaseResp<MyMountsBean> {

    val requestParams = RequestParams(params = MyMountsParams(userId = userId))
    return service.requestGetMyMounts(requestParams)
}
