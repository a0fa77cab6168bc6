/*
 * Loads a UserBean for destUserId. GetHisPageParams carries both loginInfo.userId and destUserId,
 * and the response is returned with no check of its status.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetHisPageParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestGetHisPage(destUserId: Int): BaseResp<UserBean> {
    return service.requestGetHisPage(
        RequestParams(
            params = GetHisPageParams(
                userId = loginInfo.userId,
                destUserId = destUserId,
            )
        )
    )
}
