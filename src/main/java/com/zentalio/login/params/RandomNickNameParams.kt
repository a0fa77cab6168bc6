package com.zentalio.login.params

import com.zentalio.common.params.BaseParams

/**
 * @describe　获取随机昵称
 *
 */
data class RandomNickNameParams(
    val sex: Int = 0
) : BaseParams()
