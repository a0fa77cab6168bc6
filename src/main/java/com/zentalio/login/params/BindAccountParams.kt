package com.zentalio.login.params

import com.zentalio.common.params.BaseParams
import java.io.Serializable

/**
 * Description: 绑定手机号参数
 *
 */
data class BindAccountParams(
    var thirdType: Int = -1, //第三方类型
    var thirdId: String = "", //第三方唯一id
    var mobile: String = "", //手机号
    var code: String = "" //验证码
) : BaseParams(), Serializable
