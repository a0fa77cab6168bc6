/*
 * Opens the emoji input for replying to a comment. It first saves the adapter of that comment's
 * replies on the activity. The text entered goes to ReplyCommentTextAction.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog

/**
 * 评论详情页面
 *      弹出Emoji键盘，并发布了评论
 */
class EmojiReplyAction(private val activity: DynamicNewDetailsActivity,private val comment: CommentBean) : (DynamicCommentChildAdapter)->Unit {
    override fun invoke(adapter: DynamicCommentChildAdapter) {
        activity.childAdapter = adapter
        CommentEmojiBottomDialog(activity.mContext, ReplyCommentTextAction(activity,comment)).show()
    }
}
