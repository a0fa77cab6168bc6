/*
 * Shows a full-screen bottom sheet of actions for one conversation. A header shows the
 * conversation's first icon and its title, and a recycler view below lists menuList. Tapping an
 * item's clItem passes that DialogMenuBean to menuClickListener and closes the sheet; tvCancel,
 * back or an outside tap just close it. The content area's height is computed from the number of
 * items.
 */
package com.zentalio.message.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.DialogMenuAdapter
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogConversationMoreMenuBottomBinding
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class ConversationMenuDialog(
    val mContext: Context,
    private var conversationInfo: ConversationInfo,
    private val menuList: List<DialogMenuBean>,
    val menuClickListener: (item: DialogMenuBean) -> Unit,
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding: DialogConversationMoreMenuBottomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_conversation_more_menu_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.let {
            it.tvCancel.onSingleClick {
                dismiss()
            }
            // Uses only the first icon URL. With a null or empty list, ivCover keeps whatever the
            // layout sets.
            if (conversationInfo.iconUrlList != null && conversationInfo.iconUrlList.size > 0) {
                loadImage(context,
                    it.ivCover,
                    conversationInfo.iconUrlList[0].toString(),
                    R.drawable.ic_head_default
                )
            }
            it.tvName.text = conversationInfo.title
            val layoutParams = it.llContent.layoutParams
            // Reserves 60dp per item plus two more rows. For example, 3 items give 5 × 60dp,
            // converted to pixels.
            layoutParams.height = SizeUtils.dp2px(60F) * (menuList.size + 2)
            it.llContent.layoutParams = layoutParams

            val adapter = DialogMenuAdapter(menuList)
            it.recyclerView.adapter = adapter
            // Registering clItem is needed for the child click listener below to be called for it.
            adapter.addChildClickViewIds(R.id.clItem)
            adapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // Only clItem is handled; taps on views with other ids fall through the when
                    // and do nothing.
                    when (view.id) {
                        R.id.clItem -> {
                            menuClickListener(adapter.getItem(position))
                            dismiss()
                        }
                    }

                }
            }
        }

    }
}
