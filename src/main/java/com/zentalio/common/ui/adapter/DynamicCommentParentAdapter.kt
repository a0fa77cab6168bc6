/*
 * Binds a top-level comment row and builds a nested list of its replies inside it with a
 * DynamicCommentChildAdapter. The full convert fills the header fields, the age and sex tag, the
 * like icon and the more-replies label. It then makes a new child adapter on each bind, stores it
 * as the tag on three of the row's views, and routes the child's taps and long presses to
 * childClickListener. The payload convert refreshes only the like state and the label. userId and
 * isDynamicVideo are read at bind time, so they must be set before rows are bound.
 */
package com.zentalio.common.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.support.Constants.CommentClick
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.tencent.qcloud.tim.uikit.component.face.FaceManager

/**
 * childClickListener receives this adapter, the parent row position, the child adapter, the
 * reply's position in it, and a CommentClick value saying which part was pressed.
 */
class DynamicCommentParentAdapter(
    data: MutableList<CommentBean>?,
    val childClickListener: (DynamicCommentParentAdapter, Int, DynamicCommentChildAdapter, Int, CommentClick) -> Unit
) : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_dynamic_comment_parent, data), LoadMoreModule {

    /**
     * Compared as text with each comment's userId to show the author badge. It is also passed to
     * every child adapter.
     */
    var userId: Int = 0
    /**
     * When true, the more-replies label shows fixed text. Otherwise the label carries replyCount.
     */
    var isDynamicVideo: Boolean = false
    /**
     * Created on the first full bind and shared by every row, with bounds set so that
     * setCompoundDrawables draws them.
     */
    private var loveNorDrawable: Drawable? = null
    private var loveSelDrawable: Drawable? = null

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        if (loveNorDrawable == null) {
            loveNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_nor)!!
            loveSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_sel)!!

            loveNorDrawable?.setBounds(0, 0, loveNorDrawable!!.minimumWidth, loveNorDrawable!!.minimumHeight)
            loveSelDrawable?.setBounds(0, 0, loveSelDrawable!!.minimumWidth, loveSelDrawable!!.minimumHeight)
        }
        loadImage(context, holder.getView(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)
        FaceManager.handlerEmojiText(holder.getView(R.id.tvComment), item.commentBody, false)

        // userId becomes a string for the comparison, so 42 matches a comment userId of "42". The
        // more-replies label shows only when replyCount is above 3 and loadMoreComplete is false.
        // Five replies not yet loaded show it; 3 replies hide it whatever the flag.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.tvAuthor, userId.toString() != item.userId)
            .setText(R.id.tvLove, item.fabulousCount.toString())
            .setText(R.id.tvTime, item.commentTimeDesc)
            .setText(R.id.tvMore, if (isDynamicVideo) "展开更多回复" else "查看全部${item.replyCount}条回复")
            .setGone(R.id.tvMore, if (item.replyCount > 3) item.loadMoreComplete else true)
        val tvAge = holder.getView<TextView>(R.id.tvAge)
        // A sex of 1 picks the male tag and background; any other value gets the female ones.
        val tagDrawable = ContextCompat.getDrawable(
            context, if (item.sex == 1) R.drawable.ic_male_tag else R.drawable.img_female_tag
        )
        tagDrawable?.setBounds(0, 0, tagDrawable.minimumWidth, tagDrawable.minimumHeight)
        tvAge.setCompoundDrawables(tagDrawable, null, null, null)
        // An age of 0 leaves the text empty, so only the tag icon shows.
        tvAge.text = if (item.age == 0) "" else item.age.toString() + "岁"
        tvAge.setBackgroundResource(if (item.sex == 1) R.drawable.bg_male_r8 else R.drawable.bg_female_r8)
        val tvLove = holder.getView<TextView>(R.id.tvLove)
        if (item.isLike == 1) {
            tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
        } else {
            tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new child adapter is built on every bind over a copy of commReply, so later changes to
        // the child adapter's list do not change item.commReply.
        val childAdapter = DynamicCommentChildAdapter(item.commReply.toMutableList(), userId)
        recyclerView.adapter = childAdapter
        // With these tags, whatever handles clicks on the views can get this row's child adapter
        // straight from the view.
        holder.getView<ConstraintLayout>(R.id.clItem).tag = childAdapter
        holder.getView<TextView>(R.id.tvMore).tag = childAdapter
        holder.getView<TextView>(R.id.tvLove).tag = childAdapter
        childAdapter.addChildClickViewIds(R.id.clItem, R.id.tvLove, R.id.ivHeader)
        // Each child tap passes through determineTriggerSingleClick before it is forwarded.
        // holder.absoluteAdapterPosition is read at tap time, so it gives the row's current
        // position, not its position at bind.
        childAdapter.setOnItemChildClickListener { adapter, view, pos ->
            view.determineTriggerSingleClick {
                when (view.id) {
                    R.id.clItem -> childClickListener(
                        this,
                        holder.absoluteAdapterPosition,
                        childAdapter,
                        pos,
                        CommentClick.CHILD_ITEM
                    )
                    R.id.tvLove -> childClickListener(
                        this,
                        holder.absoluteAdapterPosition,
                        childAdapter,
                        pos,
                        CommentClick.CHILD_LOVE
                    )
                    R.id.ivHeader -> childClickListener(
                        this,
                        holder.absoluteAdapterPosition,
                        childAdapter,
                        pos,
                        CommentClick.CHILD_HEAD
                    )
                }
            }
        }
        childAdapter.addChildLongClickViewIds(R.id.clItem)
        // Only a view with the id clItem is forwarded, as CHILD_LONG. Returning true in every case
        // consumes the long press.
        childAdapter.setOnItemLongClickListener { adapter, view, pos ->
            when (view.id) {
                R.id.clItem -> childClickListener(
                    this,
                    holder.absoluteAdapterPosition,
                    childAdapter,
                    pos,
                    CommentClick.CHILD_LONG
                )
            }
            true
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommentBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Partial refresh: the like count, icon and more-replies label are rebuilt with the same
        // rules as the full bind, and the nested list and its listeners stay as they are.
        holder.setText(R.id.tvLove, item.fabulousCount.toString())
            .setText(R.id.tvMore, if (isDynamicVideo) "展开更多回复" else "查看全部${item.replyCount}条回复")
            .setGone(R.id.tvMore, if (item.replyCount > 3) item.loadMoreComplete else true)
        val tvLove = holder.getView<TextView>(R.id.tvLove)
        if (item.isLike == 1) {
            tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
        } else {
            tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
        }
    }
}
