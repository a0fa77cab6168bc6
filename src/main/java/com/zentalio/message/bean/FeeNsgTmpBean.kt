/*
 * Immutable pair of a tmpid string and its content text.
 */
package com.zentalio.message.bean

data class FeeNsgTmpBean(
    val tmpid: String,
    val content: String
)
