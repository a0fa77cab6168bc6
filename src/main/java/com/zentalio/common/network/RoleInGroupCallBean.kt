/*
 * Reply with status, error code and info, plus a list of UserId entries matched by exact key
 * names.
 */
package com.zentalio.common.network

data class RoleInGroupCallBean(
	val ActionStatus: String,
	val ErrorCode: Int,
	val ErrorInfo: String,
	val UserIdList: MutableList<UserId>
)
