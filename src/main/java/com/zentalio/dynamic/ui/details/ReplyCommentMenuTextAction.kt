/*
 * Sends the text typed after choosing reply from a comment's menu as a reply to that comment. It
 * passes the comment id and the author's id.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

/**
 * 菜单回复
 */
class ReplyCommentMenuTextAction(private val activity: DynamicNewDetailsActivity,private val comment: CommentBean):(String)->Unit {
    override fun invoke(text: String) {
        activity.mViewModel.requestReplyComment(activity.dynamicId, comment.id, comment.userId.toInt(), text)
    }
}
