package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.PushDynamicBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.dynamic.params.PushDynamicParams

//获取推送动态
suspend fun DynamicViewModel.requestGetPushDynamicBlock(type: Int, page: Int): BaseResp<PushDynamicBean> =
    service.requestGetPushDynamic(
        RequestParams(
            PushDynamicParams(
                userId = loginInfo.userId, type = type,
                page = PageInfoParams(
                    pageIndex = page
                )
            )
        )
    )
