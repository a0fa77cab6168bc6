/*
 * Carries out the item picked from a reply's long-press menu: 2 copies, 3 deletes, and any other
 * code does nothing.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentBean

class CommentMenuAction(private val activity: DynamicNewDetailsActivity,private val comment: CommentBean,private val position:Int):(Int)->Unit{
    override fun invoke(type:Int) {
        when(type){
            2 ->{
                //复制
                val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies comment.commentBody, the text of the CommentBean given when this object
                // was built.
                cmb.setPrimaryClip(
                    ClipData.newPlainText(null,comment.commentBody)
                )
            }
            3 ->{
                //删除
                activity.mViewModel.requestDelReplyComment(activity.dynamicId, comment.id,activity.childAdapter.getItem(position).id)
            }
        }
    }
}
