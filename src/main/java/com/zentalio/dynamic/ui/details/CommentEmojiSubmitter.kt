/*
 * Posts submitted text as a reply to one comment through the activity's view model.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean

internal class CommentEmojiSubmitter(
    private val activity: DynamicVideoDetailsActivity,
    private val item: CommentBean,
    ) : (String) -> Unit {
    override fun invoke(content: String) {
        // parseInt throws NumberFormatException when the comment's userId is not a decimal
        // integer.
        activity.mViewModel.requestReplyComment(
            activity.dynamicId,
            item.id,
            Integer.parseInt(item.userId),
            content
        )
    }
}
