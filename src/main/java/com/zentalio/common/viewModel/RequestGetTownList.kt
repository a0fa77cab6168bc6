/*
 * Fetches a list of CityBean entries for a numeric code, wrapping the code in request parameters
 * before calling the service.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.CityBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.TownListParams

suspend fun CommonViewModel.loadTownList(code: Int): BaseResp<List<CityBean>> {
    val params = RequestParams(TownListParams(code))
    return service.requestGetTownList(params)
}
