/*
 * Carries a Double cp value alongside the isFocus and isMiniCard states.
 */
package com.zentalio.common.bean

data class CpBean(
    val cp: Double,
    val isFocus: Int,
    val isMiniCard: Boolean
)
