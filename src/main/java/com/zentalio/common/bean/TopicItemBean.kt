/*
 * Immutable topic entry that Java serialization can write; only id and title lack defaults.
 */
package com.zentalio.common.bean

import java.io.Serializable

data class TopicItemBean(
    val id: Int,
    val title: String,
    val remark:String="",
    val image: String="",
    val releaseCount: Int=0,
    val readCount: Int=0,
    val createTime: String="",
    val fiery: Int=0,
    val isNew: Int=0,
    val sort: Int=0,
    val isDel: Int=0
) : Serializable
