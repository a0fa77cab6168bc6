/*
 * Pairs an integer call type with a string origin type; both are required.
 */
package com.zentalio.common.bean

data class CancelQuickDatingBean(
    val callType: Int,
    val fromType: String
)
