package com.zentalio.common.params

/**
 * Des: 点赞参数
 */
data class DynamicFabulousParams(
    val userId: Int,
    val dynamicId: Int
) : BaseParams()
