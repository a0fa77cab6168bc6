/*
 * Binds one reply row under a comment: avatar, name, emoji-rendered reply text, time, like count
 * and a like icon. The full convert fills every field and creates the two like drawables on its
 * first run. The payload convert changes only the like count and icon, and uses the drawables made
 * by an earlier full bind. userId decides whether the author badge shows.
 */
package com.zentalio.common.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.utils.loadImage
import com.tencent.qcloud.tim.uikit.component.face.FaceManager

class DynamicCommentChildAdapter(
    data: MutableList<CommentReplyBean>?,
    var userId: Int
) :
    BaseQuickAdapter<CommentReplyBean, BaseViewHolder>(R.layout.item_dynamic_comment_child, data),
    LoadMoreModule {

    /**
     * Both like drawables are shared by every row and made once. Their bounds are set to their
     * minimum size because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws
     * nothing for a drawable whose bounds are empty.
     */
    private var loveNorDrawable: Drawable? = null
    private var loveSelDrawable: Drawable? = null

    override fun convert(holder: BaseViewHolder, item: CommentReplyBean) {
        if (loveNorDrawable == null) {
            loveNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_nor)!!
            loveSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_list_love_sel)!!

            loveNorDrawable?.setBounds(0, 0, loveNorDrawable!!.minimumWidth, loveNorDrawable!!.minimumHeight)
            loveSelDrawable?.setBounds(0, 0, loveSelDrawable!!.minimumWidth, loveSelDrawable!!.minimumHeight)
        }
        loadImage(context, holder.getView(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)
        FaceManager.handlerEmojiText(holder.getView(R.id.tvComment), item.replyBody, false)
        // The author badge is hidden unless the reply's replyUserId equals userId. The divider is
        // hidden on the last row; with 3 replies, that is the row at position 2.
        holder.setText(R.id.tvName, item.nickName)
            .setGone(R.id.tvAuthor, userId != item.replyUserId)
            .setText(R.id.tvLove, item.fabulousCount.toString())
            .setText(R.id.tvTime, item.replyTimeDesc)
            .setGone(R.id.line, holder.absoluteAdapterPosition == data.size - 1)
        val tvLove = holder.getView<TextView>(R.id.tvLove)
        // An isLike of 1 picks the filled icon; any other value, 0 included, shows the plain one.
        if (item.isLike == 1) {
            tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
        } else {
            tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommentReplyBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // Partial refresh for a like toggle: only the count and icon change, so the avatar is not
        // loaded again.
        holder.setText(R.id.tvLove, item.fabulousCount.toString())
        val tvLove = holder.getView<TextView>(R.id.tvLove)
        if (item.isLike == 1) {
            tvLove.setCompoundDrawables(loveSelDrawable, null, null, null)
        } else {
            tvLove.setCompoundDrawables(loveNorDrawable, null, null, null)
        }
    }
}
