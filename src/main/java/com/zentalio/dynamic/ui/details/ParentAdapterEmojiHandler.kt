/*
 * Keeps the parent comment adapter that asked for input on the activity, then opens the emoji
 * comment dialog whose submit goes to DynamicVideoDetailsCommentSubmitter.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog

internal class ParentAdapterEmojiHandler(
    private val activity: DynamicVideoDetailsActivity,
) : (DynamicCommentParentAdapter) -> Unit {
    override fun invoke(adapter: DynamicCommentParentAdapter) {
        activity.parentAdapter = adapter
        CommentEmojiBottomDialog(activity.mContext, DynamicVideoDetailsCommentSubmitter(activity)).show()
    }
}
