/*
 * Requests the reply list of the comment captured at construction, passing the dynamic id, that
 * comment's id and the callback's Int argument.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

internal class ReplyListHandler(
    private val activity: DynamicNewDetailsActivity,
    private val item: CommentBean,
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        activity.mViewModel.requestGetCommentReplyList(activity.dynamicId, item.id, it)
    }
}
