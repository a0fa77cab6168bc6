/*
 * Immutable data class with an integer id and lv, plus a name and remark.
 */
package com.zentalio.mine.bean

data class VIPTemplatesBean(
    val id: Int,
    val lv: Int,
    val name: String,
    val remark: String
)
