/*
 * Pairs two image and link strings with mutable girl and boy text lists, all defaulting to empty.
 */
package com.zentalio.common.bean

data class C2CChatJsonBean(
    val loverImg: String = "",
    val loverUrl: String = "",
    val spousesImg: String = "",
    val spousesUrl: String = "",
    val girl_text: MutableList<String> = arrayListOf(),
    val boy_text: MutableList<String> = arrayListOf(),
)
