package com.zentalio.common.params

/**
 * 联系我们列表
 */
data class ContactUsParams(
    val userId: Int  // 用户的id （userId）
) : BaseParams()
