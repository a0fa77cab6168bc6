/*
 * Holds a location result whose strings default to empty, while ad_info and location must be
 * given.
 */
package com.zentalio.common.bean

data class ResultLocationBean(
    var ad_info: AdInfo,
    var area: String = "",
    var city: String = "",
    var ip: String = "",
    var location: Location,
    var province: String = ""
)
