/*
 * Pairs an integer code with a message string, and neither field is nullable.
 */
package com.zentalio.common.bean

data class VivoOaidBean(
    val code: Int,
    val message: String
)
