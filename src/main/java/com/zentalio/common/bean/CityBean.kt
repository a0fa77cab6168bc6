/*
 * City entry whose parentName and select may change after creation; every other field is
 * read-only.
 */
package com.zentalio.common.bean

data class CityBean(
    val code: Int = 0,
    val name: String = "",
    val imgUrl: String = "",
    var parentName: String = "",
    val parentId: String = "",
    val level: String = "",
    var select: Boolean = false
)
