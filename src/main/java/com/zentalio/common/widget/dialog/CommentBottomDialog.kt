package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.CommentBean
import com.zentalio.common.bean.CommentReplyBean
import com.zentalio.common.databinding.DialogCommentBottomBinding
import com.zentalio.common.support.Constants.CommentClick
import com.zentalio.common.ui.adapter.DynamicCommentChildAdapter
import com.zentalio.common.ui.adapter.DynamicCommentParentAdapter
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick

/**
 * Bottom sheet with the comments of a video dynamic. It asks for page 1 each time it is shown and
 * the next page on load-more through getCommentListListener; the caller answers with
 * setCommentList. Likes on a comment go to loveClickListener (position, comment id), clicks inside
 * replies to childClickListener, and "write a comment" to addCommentListener.
 */
class CommentBottomDialog(
    val mContext: Context,
    val getCommentListListener: (Int) -> Unit,
    val loveClickListener: (Int, Int) -> Unit,
    val childClickListener: (DynamicCommentParentAdapter, Int, DynamicCommentChildAdapter, Int, CommentClick) -> Unit,
    val addCommentListener: (DynamicCommentParentAdapter) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private val mAdapter by lazy {
        DynamicCommentParentAdapter(null, childClickListener).apply { isDynamicVideo = true }
    }
    private var mBinding: DialogCommentBottomBinding? = null
    private var pageIndex = 1
    private var replyCount = 0

    /** The comment whose "more replies" was tapped last; setReplyCommentList appends to it. */
    private var replyParentPosition = -1
    private var replyAdapter: DynamicCommentChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_comment_bottom, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.apply {
            ivBack.onSingleClick { dismiss() }
            tvToComment.onSingleClick { addCommentListener(mAdapter) }
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.tvLove, R.id.tvMore)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvLove -> loveClickListener(position, mAdapter.getItem(position).id)
                        R.id.tvMore -> {
                            replyParentPosition = position
                            replyAdapter = view.tag as? DynamicCommentChildAdapter
                        }
                    }
                }
            }
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                pageIndex++
                getCommentListListener(pageIndex)
            }
            showTitle()
        }
    }

    override fun onStart() {
        super.onStart()
        pageIndex = 1
        getCommentListListener(pageIndex)
    }

    fun setUserId(userId: Int) {
        mAdapter.userId = userId
    }

    fun setReplyCount(count: Int) {
        replyCount = count
        showTitle()
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /** Page 1 replaces the list; a later page appends, and an empty later page ends load-more. */
    fun setCommentList(list: List<CommentBean>?) {
        if (pageIndex == 1) {
            mAdapter.setList(list)
        } else if (!list.isNullOrEmpty()) {
            mAdapter.addData(list)
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /** Appends replies to the comment whose "more replies" was tapped; none left hides the link. */
    fun setReplyCommentList(list: List<CommentReplyBean>?) {
        val adapter = replyAdapter ?: return
        if (replyParentPosition !in mAdapter.data.indices) return
        if (list.isNullOrEmpty()) {
            mAdapter.getItem(replyParentPosition).loadMoreComplete = true
            mAdapter.notifyItemChanged(replyParentPosition, "replyCount")
        } else {
            adapter.addData(list)
        }
    }

    fun addOrDelReply(isAdd: Boolean) {
        replyCount += if (isAdd) 1 else -1
        showTitle()
    }

    private fun showTitle() {
        mBinding?.tvTitle?.text = "${replyCount}条评论"
    }
}
