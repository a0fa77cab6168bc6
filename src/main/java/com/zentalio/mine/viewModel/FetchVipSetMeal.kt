/*
 * Fetches the VIP set meal list for the level the caller passes; no logged-in user data is sent,
 * only lv inside VipSetMeanParams.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.mine.bean.VipSetMealBean
import com.zentalio.mine.params.VipSetMeanParams

suspend fun MineViewModel.fetchVipSetMeal(lv: Int): BaseResp<List<VipSetMealBean>> {
    return service.requestGetVIPSetMeal(
        RequestParams(
            params = VipSetMeanParams(
                lv
            )
        )
    )
}
