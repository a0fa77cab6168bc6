/*
 * One named entry with an icon, a type and a string value.
 */
package com.zentalio.message.bean

data class ActiveValueItemBean(
    val icon: String,
    val id: Int,
    val name: String,
    val type: Int,
    val value: String
)
