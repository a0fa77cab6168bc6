/*
 * Builds each tag of a TagFlowLayout from item_dynamic_topic_tag. Every tag gets the same topic
 * icon and shows its string as the name.
 */
package com.zentalio.dynamic.ui.details

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R

class TopicIconTagAdapter(private val layout: TagFlowLayout, list: List<String>) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        // Inflated with the flow layout as parent, so it gets that parent's layout params, but
        // attachToRoot is false, so the view is only returned here.
        val tagView = LayoutInflater.from(layout.context).inflate(R.layout.item_dynamic_topic_tag, layout, false) as LinearLayout
        val ivLogo = tagView.findViewById<ImageView>(R.id.ivLogo)
        ivLogo.setImageResource(R.drawable.ic_dynamic_details_topic)
        val tvName = tagView.findViewById<TextView>(R.id.tvName)
        tvName.text = t
        return tagView
    }
}
