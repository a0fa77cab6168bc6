/*
 * Requests NewUserInviteBean data by wrapping loginInfo.userId in GetUserInviteParams and
 * RequestParams; loginInfo is read on each call, so the current user is sent.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.NewUserInviteBean
import com.zentalio.mine.params.GetUserInviteParams

suspend fun MineViewModel.getNewUserInviteRequest(): BaseResp<NewUserInviteBean> {
    return service.requestGetNewUserInvite(RequestParams(GetUserInviteParams(loginInfo.userId)))
}
