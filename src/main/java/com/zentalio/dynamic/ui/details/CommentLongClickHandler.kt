/*
 * Handles a long press on a reply inside a comment's reply list. It saves the adapter and position
 * on the activity, then shows a menu dialog for the pressed reply. The chosen code either copies
 * text or deletes the reply.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.widget.dialog.CommentLongClickMenuDialog

//评论长按方法
class CommentLongClickHandler(val activity: DynamicDetailsActivity, val comment: CommentBean) :
    Function2<DynamicCommentChildAdapter, Int, Unit> {
    override fun invoke(p1: DynamicCommentChildAdapter, p2: Int) {

        activity.childAdapter = p1
        activity.currentChildPosition = p2
        // Codes other than 2 and 3 fall through the when and do nothing.
        CommentLongClickMenuDialog(activity.mContext, null, activity.childAdapter.getItem(p2), {
            //2复制  3 删除
            when (it) {
                2 -> {
                    //复制到粘贴板
                    val clipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the body of the parent comment held by this handler, not the body of
                    // the pressed reply.
                    var mClipData = ClipData.newPlainText(null, comment.commentBody)
                    clipboardManager.setPrimaryClip(mClipData)
                }
                // Deletion sends the parent comment id together with the id of the reply at the
                // pressed position.
                3 -> {
                    //删除
                    activity.mViewModel.requestDelReplyComment(
                        activity.dynamicId,
                        comment.id,
                        activity.childAdapter.getItem(p2).id
                    )
                }
            }
        }).show()
    }
}
