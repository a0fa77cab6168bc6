/*
 * Submits template content (text, voice length, voice URL and image URL) with loginInfo.userId;
 * the constructor arguments are public vals, so callers can read them back.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.CreateTemplateBean
import com.zentalio.mine.params.CreateTemplateParams

internal class RequestCreateTemplateAction(val model: MineViewModel, val contentText: String, val voiceLength: Int, val voiceUrl: String, val imageUrl: String) : suspend () -> BaseResp<CreateTemplateBean> {
    override suspend fun invoke(): BaseResp<CreateTemplateBean> {
        // Arguments are positional, so their order must match CreateTemplateParams' constructor.
        return model.service.requestCreateTemplate(RequestParams(CreateTemplateParams(loginInfo.userId, contentText, voiceLength, voiceUrl, imageUrl)))
    }
}
