/*
 * Opens an emoji picker for a comment and posts the picked emoji as a reply to that comment,
 * addressed to its author.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog

//评论的表情评论
class CommentEmojiHandler(
    val activity: DynamicDetailsActivity,
    val comment: CommentBean
) : Function1<DynamicCommentChildAdapter, Unit> {

    override fun invoke(p1: DynamicCommentChildAdapter) {
        // Saves the pressed reply list on the activity; the long-press and like handlers write the
        // same field.
        activity.childAdapter = p1

        // The author's userId goes through toInt, so it must hold a numeric value.
        CommentEmojiBottomDialog(activity.mContext, {
            activity.mViewModel.requestReplyComment(
                activity.dynamicId,
                comment.id,
                comment.userId.toInt(),
                it
            )
        }).show()
    }
}
