/*
 * Sends a create-interest call that joins the logged-in user's fields from loginInfo with the
 * destination user id and the caller's type and duration, returning the raw BaseResp<Result>.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.CreateInterestParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class CreateInterestRequest(
    private val viewModel: CommonViewModel,
    private val destUserId: Int,
    private val type: Int,
    private val duration: Int
) {
    suspend operator fun invoke(): BaseResp<Result> {
        // loginInfo is read when invoke runs, not at construction, so the params reflect whoever
        // is logged in at call time. destUserId, type and duration are all Int, so swapping them
        // would still compile.
        return viewModel.service.requestCreateInterest(
            RequestParams(
                CreateInterestParams(
                    loginInfo.userId,
                    destUserId,
                    loginInfo.nickName,
                    loginInfo.headPortrait,
                    loginInfo.sex,
                    loginInfo.lvMember,
                    type,
                    duration
                )
            )
        )
    }
}
