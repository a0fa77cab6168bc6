/*
 * Unlike its sibling classes, it extends no BaseParams; it holds a sender account, group id,
 * MsgBody list and random Int.
 */
package com.zentalio.message.params

import com.zentalio.common.network.MsgBody

data class GroupMsg(
    val from_Account: String,
    val groupId: String,
    val msgBody: List<MsgBody>,
    val random: Int
)
