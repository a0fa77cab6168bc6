/*
 * Binds feed posts (DynamicItemBean) into item_dynamic rows of a BaseQuickAdapter: the author
 * header, member and verification badges, an age and sex tag, the text, like and comment counts,
 * and a nested image grid. Both convert overloads share two like-icon drawables, and whichever
 * overload runs first creates them. The full convert sets every view. The payload overload calls
 * super and then resets only the like count and icon, so a like change can refresh just those
 * views. Taps in the nested grid open a video details screen or an image preview.
 */
package com.zentalio.common.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.setMessage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick

/**
 * FileName:    DynamicAdapter
 * Description: 动态
 */
class DynamicAdapter(data: MutableList<DynamicItemBean>) :
    BaseQuickAdapter<DynamicItemBean, BaseViewHolder>(R.layout.item_dynamic, data) {

    /**
     * The two drawables are lateinit and are created in convert from the adapter's context, not in
     * the constructor. Every row shares the same two instances.
     */
    private lateinit var loveNorDrawable: Drawable

    private lateinit var loveSelDrawable: Drawable

    /**
     * The user id is read once, when the adapter is built. Each row compares item.userId with it:
     * chat and gift are shown for other users' posts, and delete is shown for the user's own
     * posts.
     */
    private val currentUserId = loginInfo.userId

    override fun convert(holder: BaseViewHolder, item: DynamicItemBean) {
        // Only loveNorDrawable is checked because both drawables are always assigned together, so
        // loveSelDrawable is ready whenever this one is.
        if (!::loveNorDrawable.isInitialized) {
            loveNorDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_nor)!!
            loveSelDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_sel)!!

            // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is
            // sized to its minimum width and height.
            loveNorDrawable.setBounds(
                0,
                0,
                loveNorDrawable.minimumWidth,
                loveNorDrawable.minimumHeight
            )
            loveSelDrawable.setBounds(
                0,
                0,
                loveSelDrawable.minimumWidth,
                loveSelDrawable.minimumHeight
            )
        }
        loadImage(context,
            holder.getView(R.id.ivHeader),
            item.headPortrait
        )
        // A row with lvMember <= 0 gets the plain name colour and no VIP icon, and the VIP icon is
        // also hidden when sex is 2. The real-person icon shows only when isReal is 1 and sex is
        // not 1. ivRealName is hidden for every row.
        holder.setText(R.id.tvName, item.nickName)
            .setTextColor(R.id.tvName, ContextCompat.getColor(context,if(item.lvMember<=0) R.color.color_2A3034 else R.color.color_EF1F64))
            .setGone(R.id.ivVip, item.lvMember <= 0 || item.sex == 2)
            .setText(R.id.tvTime, item.timeStr)
            .setGone(R.id.ivRealName, true)
            .setGone(
                R.id.ivRealPeople,
                item.isReal != 1 || item.sex == 1
            )
            .setText(R.id.tvLove, item.fabulousNum.toString())
            .setText(R.id.tvComment, item.discuss.toString())
            .setGone(R.id.ivChat, item.userId == currentUserId)
            .setGone(R.id.tvGift, item.userId == currentUserId)
            .setGone(R.id.ivDelete, item.userId != currentUserId)
            .setGone(R.id.iv_online_state_itemhp, item.onlineState != 1)
        // Sex 1 selects the male icon and background, and any other value selects the female ones.
        // An age of 0 shows the icon with empty text.
        holder.getView<TextView>(R.id.tvAge).apply {
            val drawable = ContextCompat.getDrawable(
                this@DynamicAdapter.context,
                if (item.sex == 1) R.drawable.ic_male_tag else R.drawable.img_female_tag
            )
            // getDrawable may return null, and in that case the safe call skips setting bounds and
            // no icon is drawn.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
            text = if (item.age == 0) "" else "${item.age}岁"
            setBackgroundResource(
                if (item.sex == 1)
                    R.drawable.bg_male_r8
                else
                    R.drawable.bg_female_r8
            )
        }
        val content = item.content
        holder.getView<TextView>(R.id.tvContent)
            .setMessage(content)

        holder.getView<TextView>(R.id.tvLove).apply {
            text = item.fabulousNum.toString()
            setCompoundDrawables(
                if (item.isFabulous == 1) loveSelDrawable else loveNorDrawable,
                null,
                null,
                null
            )
        }
        holder.getView<RecyclerView>(R.id.recyclerView)
            .apply {
                // The grid is hidden when images is null or empty. Rows are recycled, so
                // visibility has to be set in both branches.
                if (item.images.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // The column count is 1 for one image and 2 for two or four images, which
                    // turns four into a 2x2 block. Any other count gets 3 columns, so five images
                    // fill 3 columns over 2 rows.
                    val columnCount = when (item.images?.size ?: 0) {
                        1 -> 1
                        2, 4 -> 2
                        else -> 3
                    }
                    layoutManager = GridLayoutManager(
                        context,
                        columnCount
                    )
                   // For type 3 (video) the grid shows only coverUrl, but the column count still
                   // comes from the size of images. Every other type shows all images. Each bind
                   // creates a new inner adapter and a new layout manager.
                   val adapter = if(item.type==3) DynamicPicAdapter(arrayListOf(item.coverUrl),item.type) else DynamicPicAdapter(item.images.toMutableList(),item.type)
                    this.adapter = adapter
                    adapter.addChildClickViewIds(R.id.flItem)

                    adapter.setOnItemChildClickListener { _, view, position ->
                        view.determineTriggerSingleClick {
                            when (view.id) {
                                R.id.flItem -> {
                                    if(item.type==3){//视频
                                        ARouter.getInstance()
                                            .build("/dynamic/DynamicVideoDetailsActivity")
                                            .withInt("detailsId", item.id)
                                            .navigation()
                                    }else{
                                        // The preview gets the inner adapter's list and the tapped
                                        // position. It needs the activity in front from
                                        // ActivityPageManager and does nothing when there is none.
                                        ActivityPageManager.getInstance().currentActivity?.let {
                                            ImageUtils().showImagePreview(it, adapter.data, position)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            }
    }

    /**
     * 局部刷新
     * @param holder
     * @param item
     * @param payloads
     */
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean, payloads: List<Any>) {
        // The drawables are created here as well, in case this overload runs before the full
        // convert for any row. After that, only the like text and icon are updated, and every
        // other view keeps its earlier binding.
        super.convert(holder, item, payloads)
        if (!::loveNorDrawable.isInitialized) {
            loveNorDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_nor)!!
            loveSelDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_sel)!!

            loveNorDrawable.setBounds(
                0,
                0,
                loveNorDrawable.minimumWidth,
                loveNorDrawable.minimumHeight
            )
            loveSelDrawable.setBounds(
                0,
                0,
                loveSelDrawable.minimumWidth,
                loveSelDrawable.minimumHeight
            )
        }
        holder.getView<TextView>(R.id.tvLove).apply {
            text = item.fabulousNum.toString()
            setCompoundDrawables(
                if (item.isFabulous == 1) loveSelDrawable else loveNorDrawable,
                null,
                null,
                null
            )
        }
    }
}
