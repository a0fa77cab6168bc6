/*
 * Fetches the VIP skin list; the service call takes no arguments at all.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.mine.bean.VipSkinBean

suspend fun MineViewModel.fetchVipSkinList(): BaseResp<List<VipSkinBean>> {
    return service.requestGetVipSkinList()
}
