/*
 * Dispatches clicks from the parent-comment adapter by click type. A reply tap only records its
 * parent position. A like saves the adapter and position, then likes the reply. A head tap may
 * open the replier's profile. A long press saves all three fields, then opens a menu handled by
 * ReplyMenuAction.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog

/**
 * 父评论点击回调，
 *
 *      DynamicCommentParentAdapter——父条目adapter
 *      Int——父条目位置
 *      DynamicCommentChildAdapter——子条目adapter
 *      Int——子条目位置
 *      Constants.CommentClick——类型
 */
class ParentCommentAction(private val activity: DynamicNewDetailsActivity) : (DynamicCommentParentAdapter, Int, DynamicCommentChildAdapter, Int, Constants.CommentClick) -> Unit {
    override fun invoke(parentAdapter: DynamicCommentParentAdapter, parentPosition: Int, childAdapter: DynamicCommentChildAdapter, childPosition: Int, type: Constants.CommentClick) {
        when (type) {
            Constants.CommentClick.CHILD_ITEM -> {
                // A plain tap on a reply only remembers which parent comment it belongs to.
                // Nothing else happens.
                activity.currentParentPosition = parentPosition
            }
            Constants.CommentClick.CHILD_LOVE -> {
                // Set before the item is read, because the reply id is fetched through
                // activity.childAdapter.
                activity.childAdapter = childAdapter
                activity.currentChildPosition = childPosition
                activity.mViewModel.requestDynamicCommentReplyFabulous(activity.dynamicId, activity.childAdapter.getItem(childPosition).id)
            }
            Constants.CommentClick.CHILD_HEAD -> {
                // Navigation to the profile happens only when the reply's sex differs from the
                // logged-in user's sex.
                if (childAdapter.getItem(childPosition).sex == loginInfo.sex) return
                // Opens the profile route with the reply's replyUserId passed as the userId extra.
                ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId", childAdapter.getItem(childPosition).replyUserId).navigation()
            }
            Constants.CommentClick.CHILD_LONG -> {
                activity.childAdapter = childAdapter
                activity.currentParentPosition = parentPosition
                activity.currentChildPosition = childPosition
                // Reads the item through the adapter and position just stored, so the menu and
                // ReplyMenuAction get the same reply.
                val item: CommentReplyBean = activity.childAdapter.getItem(activity.currentChildPosition)
                CommentLongClickMenuDialog(activity.mContext, null, item, ReplyMenuAction(activity, item)).show()
            }
            Constants.CommentClick.ITEM -> TODO()
            Constants.CommentClick.LOVE -> TODO()
            Constants.CommentClick.LONG -> TODO()
            else->{}
        }
    }
}
