/*
 * Mutable city id and name; defaults allow construction with no arguments.
 */
package com.zentalio.common.bean

data class SelectCityBean(
    var id: String="",
    var name: String = "",
)
