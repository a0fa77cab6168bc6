/*
 * Describes a second-level help entry for the node tree adapter, carrying the same fields as the
 * top-level node.
 */
package com.zentalio.mine.bean

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode defaults to null, leaving this node childless.
 */
data class HelpCenterSecondNode(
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
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode()
