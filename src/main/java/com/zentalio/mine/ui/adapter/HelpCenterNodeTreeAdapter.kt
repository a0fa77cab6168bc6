/*
 * A tree adapter that flattens help-center nodes into rows and hands each row to one of the two
 * registered providers, chosen by node class.
 */
package com.zentalio.mine.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zentalio.mine.bean.HelpCenterFirstNode
import com.zentalio.mine.bean.HelpCenterSecondNode

class HelpCenterNodeTreeAdapter : BaseNodeAdapter() {

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    /**
     * Returns 1 for first-level nodes and 2 for second-level nodes, the same numbers the providers
     * declare. Any other node gets -1, which no provider handles.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is HelpCenterFirstNode -> 1
            is HelpCenterSecondNode -> 2
            else -> -1
        }
    }

    init {
        addNodeProvider(HelpCenterFirstProvider())
        addNodeProvider(HelpCenterSecondProvider())
    }
}
