/*
 * Shows one comment and a paged list of its replies in a full-height bottom sheet, without loading
 * any data itself. onCreate requests page 1 through getReplyCommentListListener, and load-more
 * requests the following pages. The host must pass each page back through setReplyCommentList,
 * which uses the shared pageIndex to choose between replacing the list and appending to it. Like
 * taps, long presses and the add-reply action are passed to host callbacks together with the
 * adapter, so the host can update rows. addOrDelReply keeps the title's count in step with the
 * reply count stored on commentBean.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.databinding.DialogCommentReplyBottomBinding
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick

class CommentChildBottomDialog(
        val mContext: Context,
        val userId: Int,
        private val commentBean: CommentBean,
        val getReplyCommentListListener: (Int) -> Unit,
        val childClickListener: (DynamicCommentChildAdapter, Int) -> Unit,
        val childLongClickListener: (DynamicCommentChildAdapter, Int) -> Unit,
        val addReplyCommentListener: (DynamicCommentChildAdapter) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**  点赞图标  */
    private var loveNorDrawable: Drawable? = null
    private var loveSelDrawable: Drawable? = null

    /**
     * Created with no data, so the list stays empty until the host calls setReplyCommentList.
     */
    private val mAdapter by lazy { DynamicCommentChildAdapter(null,userId) }
    /**
     * The page most recently requested. setReplyCommentList reads it to tell the first page from
     * later ones.
     */
    private var pageIndex = 1
    private var mBinding: DialogCommentReplyBottomBinding? = null
    /**
     * Latest offset recorded by onSlide, read by onStateChanged when a drag starts.
     */
    var slideOffset : Float = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. After setContentView, the root's parent becomes the sheet
        // container that is used to look up the behavior further down.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_comment_reply_bottom, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.apply {
            ivBack.onSingleClick {
                dismiss()
            }
            tvToComment.onSingleClick {
                addReplyCommentListener.invoke(mAdapter)
            }

            // Reset before the first request so that the reply to this request replaces the list
            // instead of being appended.
            pageIndex = 1
            getReplyCommentListListener.invoke(pageIndex)
            tvTitle.text = "${commentBean.replyCount}条评论"
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.tvLove)
            // Only taps on tvLove are forwarded, with the adapter and row position, so the host
            // can change that row's like state.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvLove -> {
                            childClickListener.invoke(mAdapter, position)
                        }
                    }
                }
            }
            mAdapter.addChildLongClickViewIds(R.id.clItem)
            // Returning true consumes the long press. Only long presses on clItem reach the host.
            mAdapter.setOnItemLongClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.clItem -> {
                        childLongClickListener.invoke(mAdapter, position)
                    }
                }
                true
            }
            // The page number goes up before the request. For example, after page 1 loads,
            // reaching the end asks for page 2, and that page is appended.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                pageIndex++
                getReplyCommentListListener.invoke(pageIndex)
            }
            // Both icons are loaded once per dialog instance. setCompoundDrawables draws only
            // drawables with bounds, so the bounds are set from each icon's minimum size.
            if (loveNorDrawable == null) {
                loveNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_love_nor)!!
                loveSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_love_sel)!!
                loveNorDrawable!!.setBounds(0, 0, loveNorDrawable!!.minimumWidth, loveNorDrawable!!.minimumHeight)
                loveSelDrawable!!.setBounds(0, 0, loveSelDrawable!!.minimumWidth, loveSelDrawable!!.minimumHeight)
            }
            loadImage(context, ivHeader, commentBean.headPortrait)
            tvName.text = commentBean.nickName
            tvComment.text = commentBean.commentBody
            tvLove.text = commentBean.fabulousCount.toString()
            tvTime.text = commentBean.commentTimeDesc
            tvLove.apply {
                // An isLike of 1 shows the selected icon. Any other value shows the normal one.
                if (commentBean.isLike == 1) {
                    setCompoundDrawables(loveSelDrawable!!, null, null, null)
                } else {
                    setCompoundDrawables(loveNorDrawable!!, null, null, null)
                }
            }
        }
        val behavior = BottomSheetBehavior.from(mBinding!!.root.parent as View)
        // The peek height equals the screen height, so the collapsed state already shows the whole
        // sheet.
        behavior.peekHeight = SizeUtils.getScreenHeight(mContext).toInt()

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //newState代表状态，STATE_DRAGGING代表拖动状态，STATE_HIDDEN代表隐藏状态，STATE_COLLAPSED代表折叠状态
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING ->
                        if (slideOffset <= -0.28) {
                            dismiss()
                        }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // The sheet is not left hidden while the dialog is still showing; it goes
                        // back to the collapsed, full-height state.
                        behavior.state =  BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset是被拖拽的view的偏移量，不是屏幕坐标，范围是 -1f到1f , 折叠时为0，从折叠状态向上滑动到展开状态时为正数变为1f，向下滑动到隐藏状态为负数变为-1f
                this@CommentChildBottomDialog.slideOffset = slideOffset

            }
        })

    }

    /**
     * On page 1 the list is replaced with commReply. On later pages, a non-empty result is
     * appended, while null or empty ends loading and turns off further load-more.
     */
    fun setReplyCommentList(commReply: List<CommentReplyBean>?) {
        if (pageIndex == 1) {
            mAdapter.setList(commReply)
        } else {
            if (commReply != null && commReply.size > 0) {
                mAdapter.addData(commReply)
            }else{
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**
     * Does nothing before onCreate has created the binding. Otherwise it changes replyCount on the
     * caller's own commentBean; for example, 5 becomes 6 on add and 4 on delete.
     */
    fun addOrDelReply(isAdd: Boolean) {
        mBinding?.apply {
            if (isAdd) {
                commentBean.replyCount += 1
            } else {
                commentBean.replyCount -= 1
            }
            tvTitle.text = "${commentBean.replyCount}条评论"
        }
    }
}
