/*
 * One promotion entry tied to a post by dynamicId; only isFinish and isExpire are mutable Ints.
 */
package com.zentalio.dynamic.bean

data class DynamicPromotionBean(
    val id: Int,
    val dynamicId: Int,
    val createTime: String,
    val numberCount: Int,
    var isFinish: Int, // 结束
    var isExpire: Int, // 过期
    val goldCount: Double,
    val type: Int,
    val coverUrl: String,
    val content: String
)
