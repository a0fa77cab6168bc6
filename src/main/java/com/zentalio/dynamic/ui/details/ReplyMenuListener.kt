/*
 * Handles a choice from a reply's long-press menu. Position 2 copies the reply text to the
 * clipboard and position 3 requests deletion. Any other position, including 1, does nothing.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zentalio.common.bean.CommentReplyBean

class ReplyMenuListener(
    private val activity: DynamicDetailsActivity,
    private val item: CommentReplyBean
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewModel = activity.mViewModel
        when (position) {
            2 -> {
                val mClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null label is used, so only the reply body reaches the clipboard.
                val mClipData = ClipData.newPlainText(null, item.replyBody)
                mClipboardManager.setPrimaryClip(mClipData)
            }

            3 -> {
                // The parent comment id and the reply id are both passed so one reply is removed
                // within its comment.
                viewModel.requestDelReplyComment(
                    activity.dynamicId,
                    item.commentId,
                    item.id
                )
            }
        }
    }
}
