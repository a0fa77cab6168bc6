/*
 * Message payload whose chatcard defaults to "0" and stays mutable.
 */
package com.zentalio.message.bean

data class AwardMessageBean(
    val businessID: String,
    val content: String,
    val typea: String,
    var chatcard: String = "0"
)
