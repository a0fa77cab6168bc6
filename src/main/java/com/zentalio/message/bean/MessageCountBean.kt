package com.zentalio.message.bean

import java.io.Serializable

/**
 * Implements Serializable so a whole instance can be passed where Java serialization is used;
 * every counter is a non-null Int with no default.
 */
data class MessageCountBean(
    /**
     * 通知消息未读数
     */
    val messageCount: Int,
    /**
     * 互动消息未读数
     */
    val interactMsgCount: Int,
    /**
     * 通知消息未读数
     */
    val toolMsgCount: Int,
    /**
     * 互动：动态点赞未读数
     */
    val dzCount: Int,
    /**
     * 互动：动态评论未读数
     */
    val plCount: Int,
    /**
     * 互动：评论点赞未读数
     */
    val scCount: Int,

    /**
     * 互动：微信访问请求未读数
     */
    val wCount: Int
) : Serializable
