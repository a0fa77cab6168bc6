/*
 * Draws a second-level help-center node and opens its web page when tapped. It picks the layout
 * with or without a picture the same way the first-level provider does. It has no arrow and no
 * expand behaviour, so every tap navigates.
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
import com.zentalio.mine.bean.HelpCenterSecondNode

class HelpCenterSecondProvider : BaseNodeProvider() {
    /**
     * Matches the 2 that getItemType returns for HelpCenterSecondNode.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_help_center_second

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as HelpCenterSecondNode
        helper.setText(R.id.tvNameNoPic, entity.title)
            .setText(R.id.tvNameHavePic, entity.title)
            .setText(R.id.tvContentHavePic, entity.content)
        // A null or empty imageUrl shows the layout without a picture; otherwise ivHead is loaded
        // and the picture layout is shown.
        if ((entity.imageUrl ?: "").isEmpty()) {
            helper.setGone(R.id.clNoPic, false)
                .setGone(R.id.clHavePic, true)
        } else {
            loadImage(context, helper.getView<ImageView>(R.id.ivHead), entity.imageUrl)
            helper
                .setGone(R.id.clNoPic, true)
                .setGone(R.id.clHavePic, false)
        }
    }

    /**
     * Sends content as the web path and title as the page title to WebViewContentActivity.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as HelpCenterSecondNode

        ARouter.getInstance().build("/common/WebViewContentActivity")
            .withString("KEY_WEBVIEW_PATH", entity.content)
            .withString("KEY_WEBVIEW_TITLE", entity.title)
            .navigation()
    }
}
