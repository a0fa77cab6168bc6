package com.zentalio.common.bean

/**
 * @Description  获取cp的时候带回用户的动态数量。
 */
data class CpBeanV2(
    val cp: Double,
    val isFocus: Int,
    val hisDynCount: Int,
    val isMiniCard: Boolean
)
