/*
 * Builds a full-screen bottom sheet with three rows of actions for one dynamic item. The chosen
 * action goes back through menuClickListener as a type code, plus the conversation for
 * conversation rows. The top row fills asynchronously from the IM SDK's conversation list. The
 * middle and bottom rows are built synchronously from detailsBean and the logged-in user. All
 * three adapters get their data and click handlers in onCreate, and every tap passes through a
 * single-click guard before the listener runs.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.DynamicShareDialogBean
import com.zentalio.common.databinding.DialogDynamicShareBottomBinding
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.DynamicShareAdapter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class DynamicShareDialog(
    val mContext: Context,
    private val detailsBean: DynamicItemBean,
    val menuClickListener: (Int, ConversationInfo?) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Stays null until onCreate inflates the layout, so any use before the dialog is created finds
     * no views.
     */
    private var mBinding: DialogDynamicShareBottomBinding? = null

    /**
     * Each adapter starts with a null list and receives its rows later through setList. Being
     * lazy, it is created on first touch in onCreate or in setCollect.
     */
    private val mUserAdapter: DynamicShareAdapter by lazy { DynamicShareAdapter(null) }
    private val mCenterAdapter: DynamicShareAdapter by lazy { DynamicShareAdapter(null) }
    private val mBottomAdapter: DynamicShareAdapter by lazy { DynamicShareAdapter(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate<DialogDynamicShareBottomBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_dynamic_share_bottom,
            null,
            false
        )
        setContentView(mBinding!!.getRoot())
        // Matching the parent in both directions makes the sheet fill the screen instead of
        // wrapping its content.
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.run {

            ivBack.onSingleClick {
                dismiss()
            }

            recyclerViewUser.adapter = mUserAdapter
            mUserAdapter.run {
                addChildClickViewIds(R.id.clItem)
                // Only clicks on clItem reach this listener, because it is the only child id
                // registered above. The when therefore has a single branch. Conversation rows pass
                // their ConversationInfo so the caller knows which chat was picked.
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val item = mUserAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                menuClickListener(item.type,item.conversationInfo)
                                dismiss()
                            }
                        }
                    }
                }
            }

            recyclerViewCenter.adapter = mCenterAdapter
            mCenterAdapter.run {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val item = mCenterAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                // Middle-row entries carry no conversation, so null is passed, and
                                // every entry here dismisses the sheet, type 6 included.
                                menuClickListener(item.type,null)
                                dismiss()
                            }
                        }
                    }
                }
            }

            recyclerViewBottom.adapter = mBottomAdapter
            mBottomAdapter.run {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val item = mBottomAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                menuClickListener(item.type,null)
                                // type 6 (collect) keeps the dialog open
                                if (item.type!= 6){
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }

            // Requests up to 100 conversations starting at offset 0. The callback arrives later,
            // so the middle and bottom rows are usually already shown before the user row fills.
            V2TIMManager.getConversationManager()
                .getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                        // A null or empty result hides the user row entirely.
                        if (v2TIMConversationResult.conversationList == null || v2TIMConversationResult.conversationList.isEmpty()) {
                            recyclerViewUser.visibility = View.GONE
                        } else {
                            // 会话数据
                            val datas = ArrayList<DynamicShareDialogBean>()
                            for (item in v2TIMConversationResult.conversationList) {
                                // The conversation with this exact ID is left out. Every other
                                // conversation becomes a type 1 row labelled with its showName and
                                // converted to the UI kit's ConversationInfo.
                                if (item.conversationID != "c2c_101") {
                                    datas.add(
                                        DynamicShareDialogBean(
                                            1,
                                            item.showName,
                                            ConversationManagerKit.getInstance()
                                                .TIMConversation2ConversationInfo(item)
                                        )
                                    )
                                }
                            }
                            // If every conversation was filtered out, the list is empty and the
                            // row stays visible with no items.
                            mUserAdapter.setList(datas)
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                    }
                })

            // Types 2 to 5 are fixed entries in this order. Type 6 is always appended last.
            val shareList = arrayListOf<DynamicShareDialogBean>()
            shareList.add(DynamicShareDialogBean(2, mContext.getString(R.string.dynamic_share_wechat), null, R.drawable.ic_dynamic_share_wechat))
            shareList.add(DynamicShareDialogBean(3, mContext.getString(R.string.dynamic_share_wechat_circle), null, R.drawable.ic_dynamic_share_wechat_circle))
            shareList.add(DynamicShareDialogBean(4, mContext.getString(R.string.dynamic_share_qq), null, R.drawable.ic_dynamic_share_qq))
            shareList.add(DynamicShareDialogBean(5, mContext.getString(R.string.dynamic_share_qqzone), null, R.drawable.ic_dynamic_share_qqzone))

            // An isCollect of exactly 1 gives the cancel-collect label and icon. Any other value,
            // including 0, gives the collect variant.
            if (detailsBean.isCollect == 1){
                shareList.add(DynamicShareDialogBean(6, mContext.getString(R.string.dynamic_share_cancel_collect), null, R.drawable.ic_dynamic_share_collected))
            }else{
                shareList.add(DynamicShareDialogBean(6, mContext.getString(R.string.dynamic_share_collect), null, R.drawable.ic_dynamic_share_collect))
            }
            mCenterAdapter.setList(shareList)

            // The bottom row ends up with one or two entries: an optional download (type 7)
            // followed by exactly one of delete or report.
            val menuList = arrayListOf<DynamicShareDialogBean>()
            // For type 3 only resources decide the download entry; for every other type only
            // images do. For example, a type 3 item with empty resources but non-empty images gets
            // no download entry.
            if (detailsBean.type == 3){
                if (!detailsBean.resources.isNullOrEmpty()){
                    menuList.add(DynamicShareDialogBean(7, mContext.getString(R.string.dynamic_share_download), null, R.drawable.ic_dynamic_share_download))
                }
            }else{
                if (!detailsBean.images.isNullOrEmpty()) {
                    menuList.add(DynamicShareDialogBean(7, mContext.getString(R.string.dynamic_share_download), null, R.drawable.ic_dynamic_share_download))
                }
            }
            // The item's owner, matched by userId, gets delete (type 9); anyone else gets report
            // (type 8).
            if (detailsBean.userId == loginInfo.userId){
                menuList.add(DynamicShareDialogBean(9, mContext.getString(R.string.dynamic_share_delete), null, R.drawable.ic_dynamic_share_delete))
            }else{
                menuList.add(DynamicShareDialogBean(8, mContext.getString(R.string.dynamic_share_report), null, R.drawable.ic_dynamic_share_report))
            }
            mBottomAdapter.setList(menuList)
        }
    }

    /**
     * Walks the bottom adapter's current data and rewrites the name and icon of each type 6 entry
     * in place to match the given bean's isCollect, using the same 1 versus any-other-value rule
     * as onCreate. Each match is refreshed with a "select" payload, which RecyclerView passes to
     * the adapter's partial bind instead of a full rebind.
     */
    fun setCollect(detailsBean : DynamicItemBean){
        mBottomAdapter.data.forEachIndexed { index, dynamicShareDialogBean ->
            if (dynamicShareDialogBean.type == 6){
                if (detailsBean.isCollect == 1){
                    dynamicShareDialogBean.name = mContext.getString(R.string.dynamic_share_cancel_collect)
                    dynamicShareDialogBean.icon = R.drawable.ic_dynamic_share_collected
                }else{
                    dynamicShareDialogBean.name = mContext.getString(R.string.dynamic_share_collect)
                    dynamicShareDialogBean.icon = R.drawable.ic_dynamic_share_collect
                }
                mBottomAdapter.notifyItemChanged(index,"select")
            }
        }
    }
}
