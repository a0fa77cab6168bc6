/*
 * Fetches VIP tags keyed only by the logged-in user's sex, sent bare rather than inside
 * RequestParams.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.VipTagBean

suspend fun MineViewModel.fetchTagList(): BaseResp<List<VipTagBean>> {
    return service.requestGetTagList(
        loginInfo.sex
    )
}
