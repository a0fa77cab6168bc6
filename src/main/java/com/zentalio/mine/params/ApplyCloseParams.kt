/*
 * Close request parameters: user id, verification code and reason.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class ApplyCloseParams(
    val userId: Int,
    val code: String,//验证码
    val remark: String,//原因
) : BaseParams()
