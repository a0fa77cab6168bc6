/*
 * Groups child menu entries into one section; itemType returns itemLayoutType, so a multi-item
 * adapter picks the large-icon (1) or small-icon (2) layout.
 */
package com.zentalio.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MineMenuParentBean(
    var id: Int,
    var title: String = "", //标题
    var needPaddingBottom: Boolean = true, //是否需要加大底部间距
    var childMenuList: List<MineChildMenuChildBean>, //数据
    var itemLayoutType: Int = 1,  //1、大图标 2、小图标
) : MultiItemEntity {
    override val itemType: Int
        get() = itemLayoutType
}
