/*
 * Describes one mount's image URLs, name and flags; every field is mutable and has a default.
 */
package com.zentalio.common.bean

data class MyMountsBean(
    var isSetting: Int = 0,
    var imageURL: String = "",
    var mountsURL: String = "",
    var mountsURL_Small: String = "",  //小坐骑原始图
    var name: String = "",
    var isFull: Int = 0                 // 1高清坐骑 2满级坐骑
)
