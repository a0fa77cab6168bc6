/*
 * Carries five non-null fields, all strings except userId, so callers must supply every value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class SubmitRealAuthParams(
    val userId: Int,
    val realName: String,
    val idCard: String,
    val alipay: String ,
    val authImgUrl: String
): BaseParams()
