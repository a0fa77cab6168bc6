/*
 * Holds one feedback record whose properties are all read-only vals.
 */
package com.zentalio.mine.bean

data class SysFeedbackBean (
    val content: String,
    val createTime: String,
    val feedBackType: Int,
    val id: Int,
    val isDel: Int,
    val resource: String,
    val userId: Int
)
