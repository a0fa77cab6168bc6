/*
 * Requests creation of a marks order for the given confId and the current loginInfo.userId; every
 * invoke calls the service again and sends a new request.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.CreateMarksOrderBean
import com.zentalio.mine.params.CreateMarksOrderParams

internal class RequestCreateMarksOrderAction(val model: MineViewModel, private val confId: Int) : suspend () -> BaseResp<CreateMarksOrderBean> {
    override suspend fun invoke(): BaseResp<CreateMarksOrderBean> {
        return model.service.requestCreateMarksOrder(RequestParams(CreateMarksOrderParams(loginInfo.userId, confId)))
    }
}
