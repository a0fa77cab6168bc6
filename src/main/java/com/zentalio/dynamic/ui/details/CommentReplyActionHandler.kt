/*
 * Acts on the menu choice for a reply under a comment, either copying the reply's text or deleting
 * the reply.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentReplyBean

internal class CommentReplyActionHandler(
    private val activity: DynamicVideoDetailsActivity,
    private val item: CommentReplyBean,
) : (Int) -> Unit {
    override fun invoke(menuType: Int) {
        // Only codes 2 and 3 are handled here, so code 1 and any other value do nothing.
        when (menuType) {
            2 -> {
                (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(null, item.replyBody)
                )
            }
            3 -> activity.mViewModel.requestDelReplyComment(activity.dynamicId, item.commentId, item.id)
        }
    }
}
