/*
 * Passes two URLs, urlA and urlB, with the current loginInfo.userId to the service's compare-face
 * call and returns its CompareFaceBean response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.CompareFaceBean
import com.zentalio.mine.params.CompareFaceParams

internal class RequestCompareFaceAction(val model: MineViewModel, private val urlA: String, private val urlB: String) : suspend () -> BaseResp<CompareFaceBean> {
    override suspend fun invoke(): BaseResp<CompareFaceBean> {
        return model.service.requestCompareFace(RequestParams(CompareFaceParams(loginInfo.userId, urlA, urlB)))
    }
}
