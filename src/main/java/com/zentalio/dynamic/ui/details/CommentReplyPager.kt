/*
 * Loads one page of replies to a given comment of the current dynamic, always passing 3 as the
 * last argument.
 */
package com.zentalio.dynamic.ui.details

internal class CommentReplyPager(
    private val activity: DynamicVideoDetailsActivity,
) : (Int, Int) -> Unit {
    override fun invoke(commentId: Int, page: Int) =
        activity.mViewModel.requestGetCommentReplyList(activity.dynamicId, commentId, page, 3)
}
