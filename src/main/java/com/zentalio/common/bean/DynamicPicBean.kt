package com.zentalio.common.bean

/**
 * type uses 1 for the full image and 2 otherwise, per the field comment.
 */
data class DynamicPicBean(
    val dynamicId: Int, // 动态id
    val url: String, // 动态图路径
    val type: Int, // 动态图类型 1 完整图  2 marsaic 以下版本
)
