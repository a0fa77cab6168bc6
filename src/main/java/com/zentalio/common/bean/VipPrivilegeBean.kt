/*
 * Carries one privilege entry: key, remark, word, an int value and a mutable icon.
 */
package com.zentalio.common.bean

data class VipPrivilegeBean(
    val key: String,
    val remark: String,
    val value: Int,
    val word: String,
    var icon: Int
)
