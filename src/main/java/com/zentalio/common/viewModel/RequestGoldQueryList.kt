/*
 * Wraps caller-built gold query parameters in RequestParams as given and returns the service's
 * list of GoldSetMealItemBean entries.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GoldQueryListParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.loadGoldQueryList(requestParam: GoldQueryListParams): BaseResp<List<GoldSetMealItemBean>> {
    val params = RequestParams(requestParam)
    return service.requestGoldQueryList(params)
}
