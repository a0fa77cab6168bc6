/*
 * Describes a top-level help entry that the BaseNode tree adapter can expand to show the nodes in
 * items.
 */
package com.zentalio.mine.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * By default childNode refers to the same list object as items, so the expandable children are
 * exactly those items.
 */
data class HelpCenterFirstNode(
    val id: Int,
    val title: String,
    val type: Int,
    val parentId: Int? = null,
    val parentTitle: String? = null,
    val imageUrl: String? = null,
    val content: String,
    val isSkip: Int,
    val sort: Int,
    val updateTime: String,
    val items: MutableList<BaseNode>?,
    override val childNode: MutableList<BaseNode>? = items
) : BaseExpandNode()
