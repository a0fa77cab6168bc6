/*
 * Builds a cash-apply request as a suspend function object whose amount, openId, payChannel and
 * type are fixed when it is constructed.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.ApplyCashParams

internal class RequestApplyCashAction(val model: MineViewModel, private val amt: Double, private val openId: String, private val payChannel: Int, private val type: Int) : suspend () -> BaseResp<Result> {
    override suspend fun invoke(): BaseResp<Result> {
        // loginInfo.userId is read on each invoke, so it matches the login state when the call
        // runs.
        return model.service.requestApplyCash(RequestParams(ApplyCashParams(loginInfo.userId, amt, openId, payChannel, type)))
    }
}
