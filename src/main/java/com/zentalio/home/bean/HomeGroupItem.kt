/*
 * Describes one group entry; all fields are read-only with no defaults, so each must be supplied.
 */
package com.zentalio.home.bean

data class HomeGroupItem(
    val groupAttributes: Int,
    val groupId: String,
    val groupType: Int,
    val headPortrait: String,
    val id: Int,
    val lv: Int,
    val name: String,
    val groupMaster: String,
    val nickName: String,
    val remark: String,
)
