/*
 * Holds a location lookup result whose content nests an AddressDetail and a Point; every field has
 * a default, so it can be built with no arguments.
 */
package com.zentalio.common.bean

data class BaiduMapApiBean(
    val address: String = "CN|河南省|郑州市|None|None|100|100",
    val content: Content = Content(
        "河南省郑州市",
        AddressDetail("410100", "郑州市", 268, "", "河南省", "", ""),
        Point("113.63141921", "34.75343885")
    ),
    val status: Int = 0
)
