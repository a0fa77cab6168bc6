/*
 * Posts the entered text as a reply to the comment captured at construction, with the dynamic id
 * and the comment author's id as an Int.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

internal class ReplyCommentHandler(
    private val activity: DynamicNewDetailsActivity,
    private val item: CommentBean,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.mViewModel.requestReplyComment(activity.dynamicId, item.id,
            item.userId.toInt(), it)
    }
}
