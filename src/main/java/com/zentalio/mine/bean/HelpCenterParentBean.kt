/*
 * Groups top-level help nodes under one named section.
 */
package com.zentalio.mine.bean

data class HelpCenterParentBean(
    val name: String,
    val list: MutableList<HelpCenterFirstNode>,
)
