/*
 * Shows a list of BannerListBean entries as full-size, center-cropped images in a youth banner,
 * and sends each tap to an ARouter destination picked by skipType. updateData changes the list
 * held by the BannerAdapter base and then calls notifyDataSetChanged so the banner reads it again.
 * onCreateHolder builds the page view in code, and onBindView loads the image and attaches the
 * click handler.
 */
package com.zentalio.common.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(
    val context: Context,
    mDatas: MutableList<BannerListBean> = arrayListOf()
) :
    BannerAdapter<BannerListBean, BannerImageHolder>(mDatas) {


    /**
     * A null argument clears the list. A non-null list is added after the existing entries and
     * does not replace them, so two items passed twice to an empty adapter give four pages.
     */
    fun updateData(data: MutableList<BannerListBean>?) {
        if (data == null) mDatas.clear() else mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        // The view is created in code rather than inflated, so the holder wraps this ImageView
        // directly, and MATCH_PARENT makes it fill the banner page.
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(imageView)
    }

    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerListBean,
        position: Int,
        size: Int
    ) {
        loadImage(context, holder.imageView, data.imageUrl)
        //点击事件0无操作1klink2抽奖页3专题详情页4金牌会员我的信息
        holder.itemView.onSingleClick {
            // A skipType with no branch here, including 0, leaves the tap with no effect.
            when (data.skipType) {
                1 -> {
                    if (data.jumpLink.isNullOrEmpty()) return@onSingleClick
                    // The user's id, nickname, mobile and invitation code are added as query
                    // parameters. A link that already has "?" gets "&userid=…", and any other link
                    // gets "?userid=…". For example, "a/b?x=1" becomes "a/b?x=1&userid=…".
                    if (data.jumpLink.contains("?")) {
                        ARouter
                            .getInstance()
                            .build("/common/WebViewActivity")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                data.jumpLink + "&userid="+loginInfo.userId+"&nickName="+loginInfo.nickName+ "&mobile="+loginInfo.mobile+"&parentcode="+loginInfo.invitationCode
                            )
                            .withString("KEY_WEBVIEW_TITLE", data.title)
                            .navigation()
                    } else {
                        ARouter
                            .getInstance()
                            .build("/common/WebViewActivity")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                data.jumpLink + "?userid="+loginInfo.userId+"&nickName="+loginInfo.nickName+ "&mobile="+loginInfo.mobile+"&parentcode="+loginInfo.invitationCode
                            )
                            .withString("KEY_WEBVIEW_TITLE", data.title)
                            .navigation()
                    }

                }
                2 -> {
                    //抽奖页
                    ARouter.getInstance().build("/mine/LotteryActivity").navigation()
                }
                3 -> {
                    // In this case jumpLink holds the topic id, and toInt parses it into the Int
                    // extra "detailsId".
                    ARouter.getInstance()
                        .build("/home/TopicDetailsActivity")
                        .withInt("detailsId", data.jumpLink.toInt())
                        .navigation()
                }
                4 -> {
                    // The "result" extra is the string stored under "myInfo" through SpUtils, or
                    // an empty string when that call returns null.
                    ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                        .withString("result", SpUtils.getString("myInfo", "") ?: "")
                        .navigation()

                }
            }
        }
    }

}
