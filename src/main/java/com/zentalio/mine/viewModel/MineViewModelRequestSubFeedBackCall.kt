package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.SubFeedbackParams

/**
 * 提交反馈信息,问题反馈接口
 * @params feedBackType  反馈类型
 * @params content  反馈内容
 * */
internal suspend fun MineViewModel.requestSubFeedBackCall(
    id: Int,
    feedBackType: Int,
    content: String,
    resource: String,
    isDel: Int
) = service.requestSubFeedBack(
        RequestParams(SubFeedbackParams(loginInfo.userId, id, feedBackType, content, resource, isDel))
)
