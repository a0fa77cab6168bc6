/*
 * Content item with options and a parent id; only answer can change.
 */
package com.zentalio.common.bean

data class SendMsgTMPBean(
    val id: Int,
    val type: Int,
    val content: String,
    val remark: String,
    val parentId: Int,
    val options: List<String>,
    val createTime: String,
    var answer: String
)
