/*
 * Serializable chat text entry with non-null defaults: zero ids and empty content.
 */
package com.zentalio.common.bean

import java.io.Serializable

data class ChatTextBean(val id: Int = 0, val content: String = "", val userId: Int = 0) : Serializable
