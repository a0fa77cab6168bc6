package com.zentalio.login.params

import com.zentalio.common.params.BaseParams

/**
 * @describe　一键登录Token验证params
 *
 */
data class LoginTokenVerifyParams(
    val loginToken: String,// 校验token
    val gyuid: String,
    val invitationCode: String
) : BaseParams()
