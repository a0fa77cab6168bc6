package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.CreateTemplateParams

/**
 * 修改一个消息模板
 * @params contentText 模板文字内容
 * @params voiceLength 模板语音长度
 * @params voiceUrl 模板语音地址
 * @params imageUrl 模板图片
 * */
internal suspend fun MineViewModel.requestUpdateTemplateCall(
    contentText: String,
    voiceLength: Int,
    voiceUrl: String,
    imageUrl: String,
    id: Int
) = service.requestUpdateTemplate(
        RequestParams(
                CreateTemplateParams(loginInfo.userId, contentText, voiceLength, voiceUrl, imageUrl, id)
        )
)
