/*
 * Immutable group-entry record; every field defaults to an empty string or zero.
 */
package com.zentalio.common.bean

data class ComeInGroupBean(
    val groupId: String = "",
    val nickName: String = "",
    val headPortrait: String = "",
    val lvMember: Int = 0,
    val mountsUrl: String = "",
    val isFull: Int = 0
)
