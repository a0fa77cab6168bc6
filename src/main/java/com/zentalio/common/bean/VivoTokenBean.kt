/*
 * Wraps a single non-null string in its data field.
 */
package com.zentalio.common.bean

data class VivoTokenBean(
    val data: String
)
