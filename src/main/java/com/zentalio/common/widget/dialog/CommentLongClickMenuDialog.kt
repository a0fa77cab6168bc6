/*
 * Shows a bottom-sheet menu of actions for a long-pressed comment or reply, and reports the chosen
 * action's numeric type to the caller. The options are built once in onCreate, from whichever of
 * the two beans is present. The comment bean is checked first, so it wins if both are given.
 * Delete is added only when the item's author id matches the logged-in user's id. Picking a row
 * calls menuClickListener with that row's clickType and then closes the sheet. Cancel closes it
 * without calling back.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.bean.CommentLongClickMenuBean
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.databinding.DialogCommentLongClickMenuBottomBinding
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.CommentLongClickMenuAdapter

class CommentLongClickMenuDialog(
    val mContext: Context,
    private val commentBean: CommentBean?,
    val commentReplyBean: CommentReplyBean?,
    val menuClickListener: (Int) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    /**
     * Stays null until onCreate inflates the layout, so views can't be reached before the dialog
     * is created.
     */
    private var mBinding: DialogCommentLongClickMenuBottomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_comment_long_click_menu_bottom,
            null,
            false
        )

        setContentView(mBinding!!.root)

        // Makes the sheet's window fill the screen in both directions.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.run {
            // Each entry pairs a label with the clickType passed to menuClickListener: 1 is reply,
            // 2 is copy and 3 is delete. If both beans are null, the list stays empty and only the
            // cancel button is shown.
            val data = mutableListOf<CommentLongClickMenuBean>()
            if (commentBean != null) {
                var text: String = mContext.getString(R.string.reply_to_comment)
                data.add(CommentLongClickMenuBean(text, 1))

                text = mContext.getString(R.string.copy_comment)
                data.add(CommentLongClickMenuBean(text, 2))
                // A top-level comment gets reply, copy and, for its own author, delete. Its userId
                // is compared with the logged-in id turned into a string.
                if(commentBean!!.userId == loginInfo.userId.toString()){
                    text = mContext.getString(R.string.delete_comment)
                    data.add(CommentLongClickMenuBean(text, 3))
                }
            }else if(commentReplyBean != null){
                var text: String = mContext.getString(R.string.copy_comment)
                data.add(CommentLongClickMenuBean(text, 2))
                // A reply offers no reply option, only copy and, for its author, delete. Here
                // replyUserId is compared with loginInfo.userId without any conversion.
                if(commentReplyBean!!.replyUserId == loginInfo.userId){
                    text = mContext.getString(R.string.delete_comment)
                    data.add(CommentLongClickMenuBean(text, 3))
                }
            }

            tvCancel.onSingleClick {
                this@CommentLongClickMenuDialog.dismiss()
            }

            val adapter = CommentLongClickMenuAdapter(data)
            recyclerView.adapter = adapter
            // The adapter must register clItem as a child click view, or the item-child listener
            // below is never invoked for it.
            adapter.addChildClickViewIds(R.id.clItem)
            adapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {

                    if (view.id == com.zentalio.common.R.id.clItem) {
                        // The position is looked up in the adapter at click time. For example,
                        // tapping the third row of a comment owned by the user sends 3 (delete).
                        menuClickListener(adapter.getItem(position).clickType)
                        this@CommentLongClickMenuDialog.dismiss()
                    }
                }
            }
        }
    }

}
