/*
 * Loads one page of replies for a comment by forwarding the page number, with the post id and
 * comment id, to the view model.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

class CommentReplyPageLoader(val activity: DynamicDetailsActivity, val comment: CommentBean) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.mViewModel.requestGetCommentReplyList(
            activity.dynamicId,
            comment.id,
            p1
        )
    }
}
