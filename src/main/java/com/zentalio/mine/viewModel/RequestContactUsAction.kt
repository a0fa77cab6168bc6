/*
 * Fetches contact-us data as a suspend function object; its only input is loginInfo.userId, read
 * each time invoke runs, so one instance can be reused.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.ContactUsBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.ContactUsParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class RequestContactUsAction(val model: MineViewModel) : suspend () -> BaseResp<ContactUsBean> {
    override suspend fun invoke(): BaseResp<ContactUsBean> {
        return model.service.requestContactUs(RequestParams(ContactUsParams(loginInfo.userId)))
    }
}
