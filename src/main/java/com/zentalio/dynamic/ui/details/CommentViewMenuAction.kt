/*
 * Handles the item picked from a top-level comment's menu: 1 opens the emoji input to reply, 2
 * copies the comment text, and 3 asks the view model to delete the comment. Other codes are
 * ignored.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog

class CommentViewMenuAction(private val activity: DynamicNewDetailsActivity,private val view: View,private val comment: CommentBean):(Int)->Unit{
    override fun invoke(type:Int) {
        when(type){
            1 ->{
                //回复
                activity.childAdapter = view.tag as DynamicCommentChildAdapter
                // Text entered in the dialog goes to ReplyCommentMenuTextAction, which posts it as
                // a reply to this comment.
                CommentEmojiBottomDialog(activity.mContext, ReplyCommentMenuTextAction(activity,comment)).show()
            }
            2 ->{
                //复制
                val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, comment.commentBody))
            }
            3 ->{
                //删除
                activity.mViewModel.requestDelCommentVideo(activity.dynamicId, comment.id)
            }
        }
    }
}
