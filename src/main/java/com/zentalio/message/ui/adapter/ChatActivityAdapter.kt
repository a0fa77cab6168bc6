/*
 * Feeds a banner carousel with BannerListBean entries, each shown as a full-size, center-cropped
 * image whose click routes by skipType. onCreateHolder builds a bare ImageView wrapped in
 * ChatActivityHolder, and onBindView loads the picture and attaches the click handler. updateData
 * replaces the list in place and refreshes the whole banner. Web links get the logged-in user's
 * details appended as a query string built by userQuery.
 */
package com.zentalio.message.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.R
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.youth.banner.adapter.BannerAdapter

class ChatActivityAdapter(
    val context: Context,
    mDatas: List<BannerListBean>?
) :
    BannerAdapter<BannerListBean, ChatActivityHolder>(mDatas) {

    /**
     * Clears first, so passing null or an empty list leaves the banner empty rather than keeping
     * the old items.
     */
    fun updateData(data: List<BannerListBean>?) {
        mDatas.clear()
        data?.run {
            if (!isNullOrEmpty()) {
                mDatas.addAll(this)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each value is encoded with Uri.encode and joined as key=value pairs with &; there is no
     * leading ? or &, which the caller adds.
     */
    private fun userQuery(): String {
        return "userid=" + Uri.encode(loginInfo.userId.toString()) +
                "&nickName=" + Uri.encode(loginInfo.nickName.toString()) +
                "&mobile=" + Uri.encode(loginInfo.mobile.toString()) +
                "&parentcode=" + Uri.encode(loginInfo.invitationCode.toString())
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ChatActivityHolder {
        val imageView = ImageView(parent.context)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height, so the image fills the
        // banner page.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ChatActivityHolder(imageView)
    }

    override fun onBindView(holder: ChatActivityHolder, data: BannerListBean, position: Int, size: Int) {
        loadImage(context, holder.imageView, data.imageUrl, R.drawable.ic_dynamic_default)
        // The listener is attached again on every bind so that it reads the data of the page now
        // shown.
        holder.itemView.onSingleClick {
                when (data.skipType) {
                    1 -> {
                        // A null or empty link makes the click do nothing.
                        if (data.jumpLink.isNullOrEmpty()) {
                            return@onSingleClick
                        }
                        // The separator depends on whether the link already has a query: for
                        // page?a=1 the user query follows &, while a plain page gets ? before it.
                        if (data.jumpLink.contains("?")) {
                            ARouter.getInstance().build("/common/WebViewActivity")
                                .withString(
                                    "KEY_WEBVIEW_PATH",
                                    data.jumpLink + "&" + userQuery()
                                ).withString(
                                    "KEY_WEBVIEW_TITLE",
                                    data.title
                                ).navigation()
                        } else {
                            ARouter.getInstance().build("/common/WebViewActivity")
                                .withString(
                                    "KEY_WEBVIEW_PATH",
                                    data.jumpLink + "?" + userQuery()
                                ).withString(
                                    "KEY_WEBVIEW_TITLE",
                                    data.title
                                ).navigation()
                        }
                    }
                    2 -> {
                        ARouter.getInstance().build("/mine/LotteryActivity").navigation()
                    }
                    3 -> {
                        // Here jumpLink must hold a decimal integer, because Integer.parseInt
                        // turns it into the detailsId extra.
                        ARouter.getInstance().build("/home/TopicDetailsActivity")
                            .withInt("detailsId", Integer.parseInt(data.jumpLink))
                            .navigation()
                    }
                    4 -> {
                        // Passes the stored myInfo string as the result extra, with null becoming
                        // an empty string. A skipType outside 1 to 4 leaves the click without
                        // effect.
                        val string = SpUtils.getString("myInfo", "")
                        val myInfo = string ?: ""
                        ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                            .withString("result", myInfo)
                            .navigation()
                    }
                }
            }
    }
}
