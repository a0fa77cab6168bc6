/*
 * Requests the mounts list for the logged-in user, sending only loginInfo.userId and returning a
 * response whose data is a list of MountItemBean.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.MountItemBean
import com.zentalio.mine.params.GetMountsListParams

suspend fun MineViewModel.getMountsListRequest(): BaseResp<List<MountItemBean>> {
    return service.requestGetMountsList(RequestParams(GetMountsListParams(loginInfo.userId)))
}
