package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * 绑定三方账号请求类
 */
data class BindThirdAccountParams(
    var thirdType: Int = -1,
    var thirdId: String = "",
    var mobile:String = "",
) : BaseParams()
