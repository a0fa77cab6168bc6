package com.zentalio.common.bean

/**
 * 百度AI检测bean
 */
data class BaiduCheckBean(
    val conclusion: String,
    val conclusionType: Int,
    val log_id: Long,
    val error_code: Int,
    val error_msg: String
)
