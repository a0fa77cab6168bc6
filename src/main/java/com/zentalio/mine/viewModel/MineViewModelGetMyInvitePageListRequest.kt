/*
 * Fetches a page of the user's invite list filtered by strKeyWord; unlike the interest and
 * top-list calls, page goes straight into MyInvitePageParams without PageInfoParams.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.MyInvitePagesBean
import com.zentalio.mine.params.MyInvitePageParams

suspend fun MineViewModel.getMyInvitePageListRequest(strKeyWord: String, page: Int): BaseResp<MyInvitePagesBean> {
    return service.requestGetMyInvitePageList(RequestParams(MyInvitePageParams(
        loginInfo.userId,
        strKeyWord,
        page
    )))
}
