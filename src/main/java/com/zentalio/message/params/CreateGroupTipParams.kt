/*
 * Bundles a user id, nickname and head portrait with a group id, group name and content text, on
 * BaseParams.
 */
package com.zentalio.message.params

import com.zentalio.common.params.BaseParams

data class CreateGroupTipParams(
    val userId: Int,
    val groupId: String,
    val groupName: String,
    val nickName: String,
    val headPortrait: String,
    val content: String
) : BaseParams()
