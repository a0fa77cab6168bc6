package com.zentalio.common.params

/**
 * 在线状态
 */
data class OnlineStatusParams(
    val To_Account: MutableList<String>
)
