package com.zentalio.common.bean

/**
 * endValue is mutable and defaults to 0, so callers may omit it and update it later.
 */
data class DialogMenuBean(
    val name: String, // 名字
    val clickType: Int, // 点击 Type
    var endValue: Int = 0
)
