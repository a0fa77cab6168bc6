package com.zentalio.common.network

/**
 * 获取群成员参数
 */
data class GroupMemberParams(
    val GroupId: String,
    val Limit: Int = 20,                //获取群成员数量的最大个数
    val Offset: Int = 0,                //分页时需要
    val MemberInfoFilter: List<String> = arrayListOf("Member_Account", "Role", "NameCard")
)
