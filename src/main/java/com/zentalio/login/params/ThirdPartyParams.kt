package com.zentalio.login.params

import com.zentalio.common.params.BaseParams

/**
 * @describe　三方登录
 *
 */
data class ThirdPartyParams(val openId: String = "") : BaseParams()
