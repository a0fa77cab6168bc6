/*
 * Wraps one read-only string, which can be left out at construction because it has a default.
 */
package com.zentalio.common.bean

data class DataBean(
    val data: String = ""
)
