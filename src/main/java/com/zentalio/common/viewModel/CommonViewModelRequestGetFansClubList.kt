/*
 * Requests one page of the fans-club list of the given type for loginInfo.userId and returns the
 * service response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.FansClubListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.FansClubListParams
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetFansClubList(type: Int, page: Int): BaseResp<FansClubListBean> {
    // The arguments are positional, so their order must match FansClubListParams' constructor:
    // userId, then type, then the page info.
    return service.requestGetFansClubList(
        RequestParams(
            FansClubListParams(
                loginInfo.userId,
                type,
                PageInfoParams(
                    pageIndex = page
                )
            )
        )
    )
}
