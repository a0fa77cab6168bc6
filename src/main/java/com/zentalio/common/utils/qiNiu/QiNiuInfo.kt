/*
 * Holds one upload's data, key, type, media type and picture position.
 */
package com.zentalio.common.utils.qiNiu

data class QiNiuInfo(
        val data: String = "",
        var key: String = "",
        var type: String = "",
        var mediaType: Int = 1,
        var position: Int = 0 // 第几个图片
)
