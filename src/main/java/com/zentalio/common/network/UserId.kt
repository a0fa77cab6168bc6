/*
 * One account and role pair, the element type of RoleInGroupCallBean.UserIdList.
 */
package com.zentalio.common.network

data class UserId(
	val Member_Account: String,
	val Role: String
)
