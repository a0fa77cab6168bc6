/*
 * Shows a full-screen bottom sheet that previews a randomly chosen SMS template, addressed from
 * the logged-in user to nickName, and hands the chosen template's id back to the caller. onCreate
 * inflates the layout, picks a first template and wires a refresh button that draws another one at
 * random. The send button reports whichever template was last shown through sendMsgListener and
 * then closes the sheet. The fee on the send button comes from the SendMsg rule in
 * Constants.platformMap, when that rule is present.
 */
package com.zentalio.message.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.bean.FeeNsgTmpBean
import com.zentalio.message.databinding.DialogChatSmsBottomBinding
import java.util.Random
import me.gujun.android.span.image
import me.gujun.android.span.span

class ChatSmsDialog(
    val mContext: Context,
    val list: List<FeeNsgTmpBean>,
    val nickName: String,
    val sendMsgListener: (tmpId: String) -> Unit,
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    private var mBinding: DialogChatSmsBottomBinding? = null

    /**
     * Holds the template currently shown. It is set in onCreate before any click can fire, so the
     * send handler always reads the last one drawn.
     */
    private lateinit var effNsgTmpBean: FeeNsgTmpBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_chat_sms_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.let {
            it.ivBack.onSingleClick { dismiss() }

            it.tvRefresh.onSingleClick { _ ->
                effNsgTmpBean = list[Random().nextInt(list.size)]
                // Fills the placeholders with the receiver's nickName and the logged-in user's
                // nickname for display only; the template's content field is left unchanged.
                it.tvContent.text = effNsgTmpBean.content
                    .replace("@var(receiveName)", nickName)
                    .replace("@var(sendName)", loginInfo.nickName)
            }
            it.tvSend.onSingleClick {
                sendMsgListener(effNsgTmpBean.tmpid)
                dismiss()
            }

            val textRuleBean = Constants.platformMap[PlatformRuleBean.SendMsg]
            // Without a SendMsg rule, the button keeps the text set in the layout.
            textRuleBean?.let { r ->
                it.tvSend.text = "发送短信(${showMoney(r.ruleValue.toString())}金币)"
            }
            effNsgTmpBean = list[Random().nextInt(list.size)]
            it.tvContent.text = effNsgTmpBean.content
                .replace("@var(receiveName)", nickName)
                .replace("@var(sendName)", loginInfo.nickName)

            it.tvTip.text = span {
                image(ContextCompat.getDrawable(mContext, R.drawable.ic_chat_sms)!!)
                span(" 对方未在线、长时间未回复?快试试短信发送!通过平台官方通知发放提醒短信。快速到达，提醒TA接收你的消息。") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_6A707B)
                }
            }
        }
    }
}
