package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.locationInfo
import com.zentalio.mine.params.SubCooperateParams

// 提交合作需求
suspend fun MineViewModel.requestSubCooperate(cooperateType: Int, content: String, name: String, phone: String)  =
    service.requestSubCooperate(RequestParams(
        SubCooperateParams(
            0,
            cooperateType = cooperateType,
            content = content,
            name = name,
            phone = phone,
            province = Constants.getCityCodeForName(locationInfo.province, 1).toString(),
            city = Constants.getCityCodeForName(locationInfo.city, 2).toString(),
            0
        ))
    )
