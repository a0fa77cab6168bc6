package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.UpdateUserDetailParams

/**
 * 接口介绍：修改用户的更多信息
 * @params birthdate 生日
 * @params education 学历
 * @params height 身高
 * @params isCar 是否有车
 * @params isHouse 是否有房
 * @params videoUrl 视频地址
 * @params weight 体重
 *
 */
internal suspend fun MineViewModel.requestUpdateUserDetailCall(
    audioUrl: String?,
    birthdate: String?,
    education: String?,
    height: Int?,
    isCar: Int?,
    isHouse: String?,
    isShowGif: Int?,
    jobs: String?,
    resource: String?,
    salaryStart: Int?,
    salaryEnd: Int?,
    videoUrl: String?,
    weight: Double?
) = service.requestUpdateUserDetail(
        RequestParams(
                UpdateUserDetailParams(
                        loginInfo.userId,
                        audioUrl,
                        birthdate,
                        education,
                        height,
                        isCar,
                        isHouse,
                        isShowGif,
                        jobs,
                        resource,
                        salaryStart,
                        salaryEnd,
                        videoUrl,
                        weight
                )
        )
)
