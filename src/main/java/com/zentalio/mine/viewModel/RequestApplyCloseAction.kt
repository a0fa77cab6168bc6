/*
 * Sends an apply-close request with the code and remark captured at construction; invoke adds the
 * current loginInfo.userId and returns the service's BaseResp as is.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.ApplyCloseParams

internal class RequestApplyCloseAction(val model: MineViewModel, private val code: String, private val remark: String) : suspend () -> BaseResp<Result> {
    override suspend fun invoke(): BaseResp<Result> {
        return model.service.requestApplyClose(RequestParams(ApplyCloseParams(loginInfo.userId, code, remark)))
    }
}
