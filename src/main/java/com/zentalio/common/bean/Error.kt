/*
 * Holds an integer error code alongside a To_Account string value.
 */
package com.zentalio.common.bean

data class Error(
    val ErrorCode: Int,
    val To_Account: String
)
