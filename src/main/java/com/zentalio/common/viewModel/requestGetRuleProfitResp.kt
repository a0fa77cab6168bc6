/*
 * Fetches the platform profit rules as a list, sending a default BaseParams so no user fields are
 * added here.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetRuleProfitResp(): BaseResp<List<PlatformRuleBean>> {
    val params = RequestParams(params = BaseParams())

    return service.requestGetRuleProfit(params)
}
