/*
 * Carries out the choice from a reply's long-press menu: 2 copies the reply text, 3 deletes the
 * reply, and other codes do nothing.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentReplyBean

/**
 * 回复长按菜单点击
 *
 */
class ReplyMenuAction(private val activity: DynamicNewDetailsActivity,private val item: CommentReplyBean):(Int)->Unit{
    override fun invoke(type:Int) {
        when(type){
            2 ->{
                //复制
                val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null,item.replyBody))
            }
            3 ->{
                //删除
                activity.mViewModel.requestDelReplyComment(activity.dynamicId, item.commentId, item.id)
            }
        }
    }
}
