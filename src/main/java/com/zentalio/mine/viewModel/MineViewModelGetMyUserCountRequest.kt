/*
 * Requests MyUserCountBean data for the logged-in user by sending loginInfo.userId in
 * MyUserCountParams and returning the service's response as received.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.MyUserCountBean
import com.zentalio.mine.params.MyUserCountParams

suspend fun MineViewModel.getMyUserCountRequest(): BaseResp<MyUserCountBean> {
    return service.requestGetMyUserCount(RequestParams(MyUserCountParams(loginInfo.userId)))
}
