/*
 * Binds a mixed feed of DynamicItemBean rows, where the item type picks one of three layouts: a
 * post card, a banner carousel or a drafts entry. The full bind branches on the view type. The
 * payload bind updates only the like count and like icon, so a like toggle can refresh a card
 * without reloading its images. The hometown label, like area and delete button are shown or
 * hidden by comparing the row with the logged-in loginInfo.
 */
package com.zentalio.common.ui.adapter

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.BannerListBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

//item_recommend
//item_recommend_banner
//item_dynamic__draft
class RecommendAdapter(data: MutableList<DynamicItemBean>?) :
    BaseMultiItemQuickAdapter<DynamicItemBean, BaseViewHolder>(data) {

    /**
     * Types 1 to 3 map to the post, banner and draft layouts, and convert branches on the same
     * numbers.
     */
    init {
        addItemType(1, R.layout.item_recommend)
        addItemType(2, R.layout.item_recommend_banner)
        addItemType(3, R.layout.item_dynamic__draft)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicItemBean) {
        when (helper.itemViewType) {
            1 -> {
                loadImage(context,
                    helper.getView<ImageView>(R.id.ivCover),
                    item.coverUrl,
                    R.drawable.ic_dynamic_default
                )
                // The play icon shows only when item.type is 3, and the hometown label shows only
                // when the item's province equals the viewer's.
                helper.setGone(R.id.ivPlay, item.type != 3)
                    .setGone(R.id.tvHomeTown, loginInfo.province != item.province)
                    .setText(
                        R.id.tvHomeTown,
                        when {
                            // With no area, the label is the province name plus the city name if
                            // one is present. With an area, it is the city name plus the area
                            // name, or empty if the city is missing. The codes are parsed with
                            // toInt, which throws on non-numeric text.
                            item.area.isNullOrEmpty() -> {
                                when {
                                    item.province.isNullOrEmpty() -> {
                                        ""
                                    }
                                    else -> {
                                        "故乡:${
                                            Constants.getCityNameForCode(
                                                item.province.toInt(),
                                                1
                                            )
                                        }${if (!item.city.isNullOrEmpty()) (Constants.getCityNameForCode(item.city.toInt(), 2)) else ("")}"
                                    }
                                }
                            }
                            else -> {
                                if (item.city.isNullOrEmpty()) {
                                    ""
                                } else {
                                    "故乡:${Constants.getCityNameForCode(item.city.toInt(), 2)}${
                                        Constants.getCityNameForCode(
                                            item.area.toInt(),
                                            3
                                        )
                                    }"
                                }
                            }
                        }
                    )
                    .setText(R.id.tvIntroduction, item.content)
                loadImage(context,
                    helper.getView<ImageView>(R.id.ivHeader),
                    item.headPortrait,
                    R.drawable.ic_head_default
                )
                // The like area is hidden on the viewer's own posts and the delete icon on
                // everyone else's; an isFabulous value of 1 selects the filled icon.
                helper.setText(R.id.tvName, item.nickName)
                    .setText(R.id.tvLove, item.fabulousNum.toString())
                    .setGone(R.id.llLove, loginInfo.userId == item.userId)
                    .setGone(R.id.ivDelete, loginInfo.userId != item.userId)
                    .setImageResource(
                        R.id.ivLove,
                        if (item.isFabulous == 1) R.drawable.ic_recommend_love_sel else R.drawable.ic_recommend_love_nor
                    )
            }
            2 -> {
                // A new BannerImageAdapter is built and attached on every bind of this row, then
                // filled from bannerList.
                val adapter = BannerImageAdapter(context)
                helper.getView<Banner<BannerListBean, BannerImageAdapter>>(R.id.banner)
                    .setAdapter(adapter)
                    .setIndicator(CircleIndicator(context))
                    .setBannerRound2(28f)
                adapter.updateData(item.bannerList?.toMutableList())
            }
            else -> {
                // Type 3 and any unregistered type fall through to the drafts layout.
                loadImage(context,
                    helper.getView<ImageView>(R.id.ivCover),
                    item.coverUrl,
                    R.drawable.ic_dynamic_default
                )

                // draftCount is followed by text meaning posts waiting to be published.
                helper.setText(R.id.tvNumber, item.draftCount.toString() + "篇待发布")
                // Tapping the row opens the draft list route through ARouter.
                helper.itemView.onSingleClick {
                    ARouter.getInstance().build("/mine/MyDraftActivity")
                        .navigation()
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: DynamicItemBean,
        payloads: List<Any>
    ) {
        // Only tvLove and ivLove are touched, which matches a like change.
        super.convert(holder, item, payloads)
        holder.setText(R.id.tvLove, item.fabulousNum.toString())
            .setImageResource(
                R.id.ivLove,
                if (item.isFabulous == 1) R.drawable.ic_recommend_love_sel else R.drawable.ic_recommend_love_nor
            )
    }
}
