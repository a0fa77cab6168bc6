/*
 * Immutable record that pairs a userId with a thirdId and an integer thirdType.
 */
package com.zentalio.mine.bean

data class UserThirdBean(
    val createTime: String,
    val id: Int,
    val isDel: Int,
    val thirdId: String,
    val thirdType: Int,
    val userId: Int
)
