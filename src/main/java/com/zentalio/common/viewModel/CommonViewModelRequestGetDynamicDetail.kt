/*
 * Fetches one dynamic item by id, sending loginInfo.userId read at call time with dynamicId in
 * DynamicDetailParams and returning the service's response as is.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.DynamicDetailParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetDynamicDetail(dynamicId: Int): BaseResp<DynamicItemBean> {
    return service.requestGetDynamicDetail(
        RequestParams(
            DynamicDetailParams(
                userId = loginInfo.userId,
                id = dynamicId,
            )
        )
    )
}
