/*
 * Sends an appeal built from id, content and resource; it reads nothing from loginInfo, so the
 * request carries only what the caller passed.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.mine.params.ApplyAppealParams

internal class UserApplyAppealAction(val model: MineViewModel, private val id: Int, private val content: String, private val resource: String) : suspend () -> BaseResp<Result> {
    override suspend fun invoke(): BaseResp<Result> {
        return model.service.UserApplyAppeal(RequestParams(ApplyAppealParams(id, content, resource)))
    }
}
