/*
 * Loads one page of the current dynamic's comment list when called with a page number.
 */
package com.zentalio.dynamic.ui.details

internal class CommentListPager(
    private val activity: DynamicVideoDetailsActivity,
) : (Int) -> Unit {
    override fun invoke(page: Int) = activity.mViewModel.requestGetCommentList(activity.dynamicId, page)
}
