/*
 * Creates the parent-comment adapter with no data and ParentCommentAction as its click callback,
 * so clicks the adapter reports reach the activity.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter

internal class ParentAdapterInitializer(val activity: DynamicNewDetailsActivity) :()-> DynamicCommentParentAdapter{
    override fun invoke(): DynamicCommentParentAdapter {
        return DynamicCommentParentAdapter(null, ParentCommentAction(activity))
    }
}
