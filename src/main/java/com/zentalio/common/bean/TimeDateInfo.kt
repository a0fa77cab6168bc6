/*
 * Holds a date and time split into separate fields, each defaulting to zero.
 */
package com.zentalio.common.bean

data class TimeDateInfo(
    val year: Int = 0,
    val month: Int = 0,
    val dayOfMonth: Int = 0,
    val hour: Int = 0,
    val minute: Int = 0
) {
}
