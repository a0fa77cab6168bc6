/*
 * Fetches one page of the invite top list; the page number is wrapped in PageInfoParams alongside
 * the current user's id before reaching the service.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.InviteTopListBean
import com.zentalio.mine.params.GetInviteTopListParams

suspend fun MineViewModel.getInviteTopListRequest(page: Int): BaseResp<InviteTopListBean> {
    return service.requestGetInviteTopList(RequestParams(GetInviteTopListParams(
        loginInfo.userId,
        PageInfoParams(page)
    )))
}
