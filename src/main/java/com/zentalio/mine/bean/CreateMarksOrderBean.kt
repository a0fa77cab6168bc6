package com.zentalio.mine.bean

/**
 * Same three-field shape as the other result beans; all fields read-only.
 */
data class CreateMarksOrderBean(
    val `data`:String,
    val message: String,
    val success: Int
)
