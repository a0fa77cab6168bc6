package com.zentalio.common.bean

/**
 * 年龄检索
 */
data class AgeFilterBean(
    val id: Int,
    val name: String,
    val startAge: Int,
    val endAge: Int,
    var select: Boolean
)
