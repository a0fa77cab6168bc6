package com.zentalio.common.params

/**
 * 获取我的信息
 */
data class MyInfoParams(val userId: Int = 0) : BaseParams()
