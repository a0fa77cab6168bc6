/*
 * Handles a like tap on a reply row. It saves the adapter and position on the activity, then asks
 * the view model to like that reply.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter

internal class ChildFabulousAction(val activity: DynamicNewDetailsActivity) : (DynamicCommentChildAdapter, Int) -> Unit {
    override fun invoke(adapter: DynamicCommentChildAdapter, position: Int) {
        activity.childAdapter = adapter
        activity.currentChildPosition = position
        // Reads the id through activity.childAdapter, which was just set, so it is the tapped
        // reply's id.
        activity.mViewModel.requestDynamicCommentReplyFabulous(activity.dynamicId, activity.childAdapter.getItem(position).id)
    }
}
