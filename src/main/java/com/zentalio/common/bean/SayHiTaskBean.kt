/*
 * Carries a string payload, a message and an integer success value.
 */
package com.zentalio.common.bean

data class SayHiTaskBean(
    val data: String,
    val message: String,
    val success: Int
)
