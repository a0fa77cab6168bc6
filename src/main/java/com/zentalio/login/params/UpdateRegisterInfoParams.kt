package com.zentalio.login.params

import com.zentalio.common.params.BaseParams

/**
 * @describe　更新注册资料
 *
 */
data class UpdateRegisterInfoParams(
    val userId: Int = 0,//用户id
    val nickName: String? = "",//昵称
    val sex: Int = 0, //性别
    val birthdate: String = "", //生日
    val channelCode: Int,
    val invitationCode: String
) : BaseParams()
