/*
 * Mutable record for a named entry; only icon and background lack defaults, so callers must supply
 * them.
 */
package com.zentalio.home.bean

data class NearbyVillagersMenuBean(
    /***主题名称****/
    var name: String = "",

    var peopleNumber:  Int= 0,

    var icon: String,

    var type:Int=0,
    var background: Int,

    var spState:Int=0
)
