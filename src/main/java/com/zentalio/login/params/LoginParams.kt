package com.zentalio.login.params

import com.zentalio.common.params.BaseParams

/**
 * @describe　登录params
 *
 */
data class LoginParams(
    val mobile: String = "",
    val code: String = "",
    val invitationCode: String? = ""
) : BaseParams()
