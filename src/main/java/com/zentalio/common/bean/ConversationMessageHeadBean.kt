package com.zentalio.common.bean

/**
 * 列表嵌套类型bean
 */
data class ConversationMessageHeadBean(
var type:Int,
var name:String,
var messageCount:Int
)
