/*
 * Sends typed text as a reply to the given comment, addressed to its author, whose userId is
 * converted with toInt.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

//回复评论
class ReplyCommentInput(val activity: DynamicDetailsActivity, val comment: CommentBean) : Function1<String, Unit> {
    override fun invoke(p1: String) {

        activity.mViewModel.requestReplyComment(
            activity.dynamicId,
            comment.id,
            comment.userId.toInt(),
            p1
        )
    }
}
