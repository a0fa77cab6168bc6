package com.zentalio.common.params

/**
 * Des: 收藏参数
 */
data class DynamicCollectsParams(
    val userId: Int,
    val dynamicId: Int
) :
    BaseParams()
