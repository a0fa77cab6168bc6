/*
 * Holds one banner's url and type; select starts false unless given.
 */
package com.zentalio.home.bean

data class PersonalBannerBean(
    val url: String,
    val type: Int,
    var select: Boolean = false
)
