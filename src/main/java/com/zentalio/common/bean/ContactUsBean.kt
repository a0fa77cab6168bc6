package com.zentalio.common.bean

/**
 * 存储联系我们的数据
 */
data class ContactUsBean(
    val data: String
)
