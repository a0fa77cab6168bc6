/*
 * Builds a new parent comment adapter with no initial data and a click handler bound to the
 * activity, so each call yields a separate adapter and handler.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter

class CommentParentAdapterFactory(
    private val activity: DynamicDetailsActivity,
) : Function0<DynamicCommentParentAdapter> {
    override fun invoke(): DynamicCommentParentAdapter {
        return DynamicCommentParentAdapter(
            null,
            CommentClickHandler(activity)
        )
    }
}
