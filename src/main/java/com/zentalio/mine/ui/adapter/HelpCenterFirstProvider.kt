/*
 * Draws a top-level help-center node and handles taps on it. The full bind fills a layout with a
 * picture or one without, and resets both arrows. The payload bind turns the arrows to match the
 * expanded state. A tap on a node with no children opens a web page; a tap on a node with children
 * asks the node adapter to toggle it. That toggle sends EXPAND_COLLAPSE_PAYLOAD, which brings
 * control back to the payload bind.
 */
package com.zentalio.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.loadImage
import com.zentalio.mine.R
import com.zentalio.mine.bean.HelpCenterFirstNode

class HelpCenterFirstProvider : BaseNodeProvider() {
    /**
     * Must equal the 1 that HelpCenterNodeTreeAdapter.getItemType returns for HelpCenterFirstNode,
     * or this provider is never chosen.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_help_center_first

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as HelpCenterFirstNode
        helper.setText(R.id.tvNameNoPic, entity.title)
            .setText(R.id.tvNameHavePic, entity.title)
            .setText(R.id.tvContentHavePic, entity.content)
        // Both layouts get the title, and only one is made visible. A null or empty imageUrl picks
        // the layout without a picture.
        if ((entity.imageUrl ?: "").isEmpty()) {
            helper.setGone(R.id.clNoPic, false)
                .setGone(R.id.clHavePic, true)
        } else {
            loadImage(context, helper.getView<ImageView>(R.id.ivHead), entity.imageUrl)
            helper.setGone(R.id.clNoPic, true)
                .setGone(R.id.clHavePic, false)
        }
        // A full bind always draws the arrows at 0 degrees, whether or not the node is expanded.
        helper.getView<ImageView>(R.id.ivArrowNoPic).rotation = 0f
        helper.getView<ImageView>(R.id.ivArrowHavePic).rotation = 0f
    }

    /**
     * Reacts only to the Int payload 110. The arrows turn to 90 degrees when the node is expanded,
     * and back to 0 when it is not. Nodes without children are left alone.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is Int && payload == HelpCenterNodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                val entity = data as HelpCenterFirstNode
                //有数据,treeview下拉小三角
                if (!entity.items.isNullOrEmpty()) {
                    if (entity.isExpanded) {
                        helper.getView<ImageView>(R.id.ivArrowNoPic).rotation = 90f
                        helper.getView<ImageView>(R.id.ivArrowHavePic).rotation = 90f
                    } else {
                        helper.getView<ImageView>(R.id.ivArrowNoPic).rotation = 0F
                        helper.getView<ImageView>(R.id.ivArrowHavePic).rotation = 0F
                    }
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as HelpCenterFirstNode
        // A node with no children opens WebViewContentActivity, using content as the page path and
        // title as its title.
        if (entity.items.isNullOrEmpty()) {
            //跳转Web页
            ARouter.getInstance().build("/common/WebViewContentActivity")
                .withString("KEY_WEBVIEW_PATH", entity.content)
                .withString("KEY_WEBVIEW_TITLE", entity.title)
                .navigation()
        } else {
            // The payload is passed to expandOrCollapse so the tapped row is redrawn through the
            // payload convert above.
            getAdapter()?.expandOrCollapse(position, true, true, HelpCenterNodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD)
        }
    }
}
