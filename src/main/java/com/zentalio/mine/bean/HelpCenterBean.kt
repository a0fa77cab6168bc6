/*
 * Holds one help-center entry, with items nesting further entries of this same shape to form a
 * tree.
 */
package com.zentalio.mine.bean

data class HelpCenterBean(
    val id: Int,
    val title: String,
    val type: Int,
    val parentId: Int,
    val parentTitle: String,
    val imageUrl: String,
    val content: String,
    val isSkip: Int,
    val sort: Int,
    val updateTime: String,
    val items: MutableList<HelpCenterBean>,
)
