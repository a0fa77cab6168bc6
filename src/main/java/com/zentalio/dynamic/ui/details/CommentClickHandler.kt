/*
 * Routes click events from the nested comment lists by CommentClick type. Child-level events first
 * store the child adapter and positions on the activity, which serves as shared state, and then
 * act on the reply found at that position. Types not matched fall through to no action.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.support.Constants.CommentClick
import com.zentalio.common.support.loginInfo
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog

class CommentClickHandler(
    private val activity: DynamicDetailsActivity,
) : Function5<DynamicCommentParentAdapter, Int, DynamicCommentChildAdapter, Int, CommentClick, Unit> {
    override fun invoke(
        parentAdapter: DynamicCommentParentAdapter,
        parentPosition: Int,
        adapter: DynamicCommentChildAdapter,
        childPosition: Int,
        type: CommentClick
    ) {
        val viewModel = activity.mViewModel
        when (type) {
            CommentClick.LONG -> {
                TODO()
            }

            CommentClick.LOVE -> {
                TODO()
            }

            CommentClick.ITEM -> {
                TODO()
            }

            CommentClick.CHILD_LONG -> {
                activity.childAdapter = adapter
                activity.currentParentPosition = parentPosition
                activity.currentChildPosition = childPosition
                // The reply is read back through the activity fields just set, so the dialog and
                // its ReplyMenuListener both target the long-pressed reply.
                val data = activity.childAdapter.getItem(activity.currentChildPosition)
                CommentLongClickMenuDialog(
                    activity.mContext, null, data,
                    ReplyMenuListener(activity, data)
                ).show()
            }

            CommentClick.CHILD_LOVE -> {
                activity.childAdapter = adapter
                activity.currentChildPosition = childPosition
                // Only the child position is updated here; the activity's parent position keeps
                // whatever value it last had.
                viewModel.requestDynamicCommentReplyFabulous(
                    activity.dynamicId,
                    activity.childAdapter.getItem(activity.currentChildPosition).id
                )
            }

            CommentClick.CHILD_HEAD -> {
                // When the reply's sex equals the logged-in user's sex, nothing happens; otherwise
                // the profile route opens with the reply user's id as "userId".
                if (adapter.getItem(childPosition).sex == loginInfo.sex) {
                    return
                }
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", adapter.getItem(childPosition).replyUserId).navigation()
            }

            CommentClick.CHILD_ITEM -> {
                // Only the parent position is recorded; no other action follows a plain tap on a
                // reply.
                activity.currentParentPosition = parentPosition
            }

            else -> Unit
        }
    }

}
