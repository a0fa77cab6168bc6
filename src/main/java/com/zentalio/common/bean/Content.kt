/*
 * Combines an address string with its detailed breakdown and a point.
 */
package com.zentalio.common.bean

data class Content(
    val address: String,
    val address_detail: AddressDetail,
    val point: Point
)
