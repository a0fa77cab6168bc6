package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UpdateUserDetailsParams

/**
 * 修改自己的信息
 * @params type 修改数据类型
 * */
internal suspend fun MineViewModel.requestUpdateDetailCall(
    type: Int,
    keyWord: String?,
    province: String?,
    city: String?,
    area: String?,
    town: String?,
    address: String?,
    chatSkinUrl: String?,
    homeSkinUrl: String?,
) = service.requestUpdateDetail(
        RequestParams(
                UpdateUserDetailsParams(
                        loginInfo.userId,
                        type,
                        keyWord,
                        province,
                        city,
                        area,
                        town,
                        address,
                        chatSkinUrl,
                        homeSkinUrl
                )
        )
)
