/*
 * Holds one template record: content text, image and voice links with voice length, status, owner
 * id, and timestamps stored as strings.
 */
package com.zentalio.mine.bean

data class AccostedTemplateBean(
    val contentText: String,
    val createTime: String,
    val id: Int,
    val imageUrl: String,
    val modifyTime: String,
    val remake: String,
    val status: Int,
    val templateCode: String,
    val templateName: String,
    val userId: Int,
    val voiceLength: Int,
    val voiceUrl: String
)
