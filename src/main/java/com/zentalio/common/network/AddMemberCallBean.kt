package com.zentalio.common.network

/**
 * 邀请用户入群返回请求
 *
 * @property ActionStatus
 * @property ErrorCode
 * @property ErrorInfo
 * @property MemberList
 */
data class AddMemberCallBean(
    val ActionStatus:String,
    val ErrorCode:Int,
    val ErrorInfo:String,
    val MemberList :List<Member>
)
