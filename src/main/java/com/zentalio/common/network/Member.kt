package com.zentalio.common.network

/**
 * 成员
 */
data class Member(
    val Member_Account: String,
    val Result: Int
)
