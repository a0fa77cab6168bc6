/*
 * Reply holding only ActionStatus, ErrorCode and ErrorInfo, matched to JSON keys by name.
 */
package com.zentalio.common.network

data class SendGroupSystemNotificationCallBean(
	val ActionStatus: String,
	val ErrorCode: Int,
	val ErrorInfo: String
)
