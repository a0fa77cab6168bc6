/*
 * Opens the long-press menu for a reply row. It first saves the row's adapter and position on the
 * activity so the menu's actions can find the reply.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog

class CommentLongClickAction(private val activity: DynamicNewDetailsActivity,private val comment: CommentBean):(DynamicCommentChildAdapter, Int)->Unit{
    override fun invoke(adapter: DynamicCommentChildAdapter, position: Int) {
        activity.childAdapter = adapter
        activity.currentChildPosition = position
        // The choice made in the menu goes to CommentMenuAction, which keeps the parent comment
        // and this position for copying or deleting.
        CommentLongClickMenuDialog(activity.mContext,null,activity.childAdapter.getItem(position),CommentMenuAction(activity,comment,position)).show()
    }
}
