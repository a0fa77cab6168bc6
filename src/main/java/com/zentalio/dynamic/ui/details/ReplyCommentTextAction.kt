/*
 * Posts the typed text as a reply to the given comment, addressed to the comment's author. The
 * request is the same one ReplyCommentMenuTextAction sends.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

/**
 * 回复评论
 *      (String)->Unit
 *          String——回复内容
 */
class ReplyCommentTextAction(private val activity: DynamicNewDetailsActivity,private val comment: CommentBean):(String)->Unit{
    override fun invoke(text: String) {
        activity.mViewModel.requestReplyComment(activity.dynamicId, comment.id, comment.userId.toInt(), text)
    }
}
