/*
 * Mutable image path paired with an integer type that defaults to 1.
 */
package com.zentalio.common.bean

data class SelectPictureBean(
    var imageType: Int = 1,
    var imagePath: String = "",
)
