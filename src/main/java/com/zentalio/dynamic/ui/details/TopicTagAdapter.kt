/*
 * Renders each string of a flow-layout tag list as a topic-tag TextView prefixed with #, for
 * example "abc" shows as "#abc".
 */
package com.zentalio.dynamic.ui.details

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R

class TopicTagAdapter(
    private val tagLayout: TagFlowLayout,
    list: MutableList<String>?
) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        // The view is inflated with the layout as parent but not attached, so layout params apply
        // while the flow layout adds it.
        val view = LayoutInflater.from(tagLayout.context)
            .inflate(R.layout.item_topic_tag, tagLayout, false) as TextView
        view.text = "#$t"
        return view
    }
}
