package com.zentalio.message.bean

/**
 * All three fields are non-null strings with no defaults, so each must be supplied.
 */
data class GroupTipBean(
    val content: String,
    val failureTime: String,
    val startTime: String
)
