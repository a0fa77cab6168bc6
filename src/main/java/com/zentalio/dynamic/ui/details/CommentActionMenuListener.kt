/*
 * Handles a choice from a comment's long-press menu by position, acting through the activity and
 * its view model. Any position other than 1, 2 or 3 does nothing.
 */
package com.zentalio.dynamic.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter

class CommentActionMenuListener(
    private val activity: DynamicDetailsActivity,
    private val view: View,
    private val item: CommentBean
) : Function1<Int, Unit> {
    // 1: reply with emoji, 2: copy text, 3: delete comment
    override fun invoke(position: Int) {
        val viewModel = activity.mViewModel
        when (position) {
            1 -> {
                // The view's tag must hold a DynamicCommentChildAdapter or this cast throws; the
                // adapter is stored on the activity before the emoji handler runs.
                activity.childAdapter = view.tag as DynamicCommentChildAdapter

                CommentEmojiHandler(activity, item)(activity.childAdapter)
            }

            2 -> {
                val mClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null label is used, so only the comment body text reaches the clipboard.
                val mClipData = ClipData.newPlainText(null, item.commentBody)
                mClipboardManager.setPrimaryClip(mClipData)
            }

            3 -> {
                // The delete is keyed by both the activity's dynamic id and this comment's id.
                viewModel.requestDelCommentVideo(activity.dynamicId, item.id)
            }
        }
    }
}
