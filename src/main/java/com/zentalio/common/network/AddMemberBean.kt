package com.zentalio.common.network

/**
 * 邀请他人入群参数bean
 *
 * @property Member_Account
 */
data class AddMemberBean(
    val Member_Account: String
)
