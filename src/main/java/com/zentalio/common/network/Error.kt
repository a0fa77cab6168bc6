package com.zentalio.common.network

/**
 * Error返回数据格式
 *
 * @property ErrorCode
 * @property To_Account
 */
data class Error(
    var ErrorCode: String,
    var To_Account: String
)
