/*
 * Read-only user summary; all six fields are required, none defaulted.
 */
package com.zentalio.home.bean

data class HomeUserBean(
    val headPortrait: String,
    val lvMember: Int,
    val nickName: String,
    val sex: Int,
    val status: Int,
    val userId: Int
)
