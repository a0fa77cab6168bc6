/*
 * Wraps a chat text list that defaults to a fresh empty list instead of null.
 */
package com.zentalio.common.bean

data class ChatMsgDetailBean(val getChatText: List<ChatTextBean> = arrayListOf())
