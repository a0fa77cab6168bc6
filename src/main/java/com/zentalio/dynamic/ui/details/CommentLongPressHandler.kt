/*
 * Acts on the menu choice made after long-pressing a comment: it replies through an emoji dialog,
 * copies the comment text, or deletes the comment.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.widget.dialog.CommentEmojiBottomDialog

internal class CommentLongPressHandler(
    private val activity: DynamicVideoDetailsActivity,
    private val item: CommentBean,
) : (Int) -> Unit {
    override fun invoke(menuType: Int) {
        // Codes other than 1, 2 and 3 do nothing.
        when (menuType) {
            1 -> {
                CommentEmojiBottomDialog(activity.mContext, ReplyEmojiSubmitter(activity, item)).show()
            }
            // Copies the comment body to the system clipboard as plain text with no label.
            2 -> {
                (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(null, item.commentBody)
                )
            }
            3 -> activity.mViewModel.requestDelCommentVideo(activity.dynamicId, item.id)
        }
    }
}
