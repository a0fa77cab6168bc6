/*
 * Mutable, nullable chat fields that all default to null, so the class builds with no arguments.
 */
package com.zentalio.common.bean

data class ChatJsonBean(
    var id: String? = null,
    var name: String? = null,
    var lvmember: String? = null,
    var cp: String? = null
)
