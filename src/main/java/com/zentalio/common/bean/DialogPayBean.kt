package com.zentalio.common.bean

/**
 * select is the only mutable field, letting a list toggle the chosen payment option in place.
 */
data class DialogPayBean(
    val name: String,// 名字
    val icon: Int, // 图标
    val clickType: Int,// 点击type
    var select: Boolean// 是否选中
)
