/*
 * Payload of sender account, GroupId, a MsgBody list and a Random integer, keyed by these property
 * names.
 */
package com.zentalio.common.network

data class SendGroupMessageBean(
	val From_Account: String,
	val GroupId: String,
	val MsgBody: MutableList<MsgBody>,
	val Random: Int
)
