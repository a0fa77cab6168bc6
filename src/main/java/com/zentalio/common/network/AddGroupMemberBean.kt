package com.zentalio.common.network

/**
 * 邀请他人入群参数bean
 *
 * @property GroupId
 * @property Silence
 * @property MemberList
 */
data class AddGroupMemberBean(
    val GroupId: String,
    var Silence: Int,
    val MemberList :List<AddMemberBean>
)
