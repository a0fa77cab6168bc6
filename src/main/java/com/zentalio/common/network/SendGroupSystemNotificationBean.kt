/*
 * Payload of a GroupId and a text Content, serialized with these exact names as keys.
 */
package com.zentalio.common.network

data class SendGroupSystemNotificationBean(
	val GroupId: String,
	val Content: String
)
