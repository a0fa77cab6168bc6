/*
 * Requests one page of the logged-in user's operation list for a given opType, building
 * UserOperateParams from loginInfo plus the two constructor values and wrapping it in
 * RequestParams before calling the view model's service.
 */
package com.zentalio.message.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.message.bean.UserOperateListBean
import com.zentalio.message.params.UserOperateParams

class MessageViewModelRequestQueryUserOperate(
    private val viewModel: MessageViewModel,
    private val opType: Int,
    private val page: Int
) {

    suspend operator fun invoke(): BaseResp<UserOperateListBean> {
        viewModel.apply {
            return service.requestQueryUserOperate(
                RequestParams(
                    UserOperateParams(
                        userId = loginInfo.userId,
                        opType = opType,
                        page = PageInfoParams(page)
                    )
                )
            )
        }
    }
}
