/*
 * Handles the clicks inside the video details comment list. It first stores the clicked adapters
 * and positions on the activity, then acts on the click type. A click on an avatar opens that
 * user's profile, a long press opens a copy/delete menu, a tap opens the emoji reply input, and a
 * like is sent to the view model. For the CHILD_ types, a null childAdapter makes the click do
 * nothing.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog

internal class VideoDetailsCommentClickHandler(
    private val activity: DynamicVideoDetailsActivity,
) : (
    DynamicCommentParentAdapter,
    Int,
    DynamicCommentChildAdapter?,
    Int,
    Constants.CommentClick,
) -> Unit {
    override fun invoke(
        parentAdapter: DynamicCommentParentAdapter,
        parentPosition: Int,
        childAdapter: DynamicCommentChildAdapter?,
        childPosition: Int,
        type: Constants.CommentClick,
    ) {
        // These are stored before dispatch, and the CHILD_LONG branch below reads
        // currentChildPosition back from the activity.
        activity.parentAdapter = parentAdapter
        activity.currentParentPosition = parentPosition
        activity.childAdapter = childAdapter
        activity.currentChildPosition = childPosition
        when (type) {
            Constants.CommentClick.HEAD -> {
                // Avatars of users with the same sex as the logged-in user do nothing. The return
                // leaves invoke entirely.
                if (parentAdapter.getItem(parentPosition).sex == loginInfo.sex) return
                // A top-level comment's userId is a String and is parsed to the Int the route
                // takes. A reply already has an Int replyUserId.
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", Integer.parseInt(parentAdapter.getItem(parentPosition).userId)).navigation()
            }
            Constants.CommentClick.LONG -> {
                val item = parentAdapter.getItem(parentPosition)
                // The menu gets the comment and a null reply. CHILD_LONG passes the reverse.
                CommentLongClickMenuDialog(
                    activity.mContext,
                    item,
                    null,
                    CommentLongPressHandler(activity, item)
                ).show()
            }
            Constants.CommentClick.ITEM -> {
                val item = parentAdapter.getItem(parentPosition)
                // The emoji input is bound to the tapped comment, so what is submitted refers to
                // that item.
                CommentEmojiBottomDialog(activity.mContext,
                    CommentEmojiSubmitter(activity, item)).show()
            }
            Constants.CommentClick.LOVE -> {
                // A like needs both the dynamic id and the comment's id.
                activity.mViewModel.requestDynamicCommentFabulous(
                    activity.dynamicId,
                    parentAdapter.getItem(parentPosition).id
                )
            }
            Constants.CommentClick.CHILD_LOVE -> {
                childAdapter?.let {
                    activity.mViewModel.requestDynamicCommentReplyFabulous(
                        activity.dynamicId,
                        it.getItem(
                            childPosition
                        ).id
                    )
                }
            }
            Constants.CommentClick.CHILD_HEAD -> {
                childAdapter?.let {
                    // This return also exits invoke, not just the let block.
                    if (it.getItem(childPosition).sex == loginInfo.sex) return
                    ARouter.getInstance().build("/home/PersonalDetailsActivity")
                        .withInt("userId",
                            it.getItem(
                                childPosition
                            ).replyUserId)
                        .navigation()
                }
            }
            Constants.CommentClick.CHILD_LONG -> {
                childAdapter?.let {
                    // currentChildPosition was set from childPosition above, so this is the same
                    // reply that was long-pressed.
                    val item = it.getItem(activity.currentChildPosition)
                    CommentLongClickMenuDialog(activity.mContext, null, item,
                        CommentReplyActionHandler(activity, item)).show()
                }
            }
            else -> Unit
        }
    }
}
