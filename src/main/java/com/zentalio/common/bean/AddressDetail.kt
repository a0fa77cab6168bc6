/*
 * Holds one address broken into province, city, district, street and codes.
 */
package com.zentalio.common.bean

data class AddressDetail(
    val adcode: String,
    val city: String,
    val city_code: Int,
    val district: String,
    val province: String,
    val street: String,
    val street_number: String
)
