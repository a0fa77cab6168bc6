/*
 * Holds a phone string and an Int type, both defaulted, so the class can be built with no
 * arguments.
 */
package com.zentalio.common.params

data class SmsParams(
    val phone: String = "",
    val type: Int = 0
) : BaseParams()
