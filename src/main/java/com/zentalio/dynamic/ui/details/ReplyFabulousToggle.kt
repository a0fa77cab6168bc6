/*
 * Toggles the like on a reply. It saves the adapter and position on the activity, then sends the
 * post id and the id of the reply at that position.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter

class ReplyFabulousToggle(val activity: DynamicDetailsActivity) : Function2<DynamicCommentChildAdapter, Int, Unit> {
    override fun invoke(p1: DynamicCommentChildAdapter, p2: Int) {

        activity.childAdapter = p1
        activity.currentChildPosition = p2
        activity.mViewModel.requestDynamicCommentReplyFabulous(
            activity.dynamicId,
            activity.childAdapter.getItem(p2).id
        )
    }
}
