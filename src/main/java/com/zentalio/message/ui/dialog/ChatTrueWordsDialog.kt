/*
 * Shows a centered dialog that the user cannot cancel, with a random question from list and its
 * options. The user can draw another question, and the shown template is passed to
 * sendTurnWordsListener. Views are built from the constructor through init, so the content is
 * ready before show is called.
 */
package com.zentalio.message.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.helper.TrueWordsAdapter
import com.zentalio.common.helper.TurnWordsBean
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogChatTrueWordsBinding
import java.util.Random

class ChatTrueWordsDialog(
    context: Context,
    val list: List<SendMsgTMPBean>,
    val sendTurnWordsListener: (bean: SendMsgTMPBean) -> Unit,
) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogChatTrueWordsBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_chat_true_words,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // Back presses and outside taps do nothing; only ivClose or tvSend dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.let {
            val adapter =
                TrueWordsAdapter(null)

            it.tvChange.onSingleClick { _ ->
                sendMsgTMPBean = list[Random().nextInt(list.size)]
                it.tvQuestion.text = sendMsgTMPBean.content
                // Each option becomes an unselected TurnWordsBean, so switching questions clears
                // any earlier selection.
                adapter.setList(sendMsgTMPBean.options.map { s -> TurnWordsBean(s, false) })
            }
            it.tvSend.onSingleClick {
                sendTurnWordsListener(sendMsgTMPBean)
                dismiss()
            }

            it.ivClose.onSingleClick {
                dismiss()
            }

            it.recyclerView.adapter = adapter
            // An empty list makes nextInt throw while the constructor is still running.
            sendMsgTMPBean = list[Random().nextInt(list.size)]
            it.tvQuestion.text = sendMsgTMPBean.content
            adapter.setList(sendMsgTMPBean.options.map { s -> TurnWordsBean(s, false) })
        }
    }

    /**
     * Declared below init but assigned inside initViews. Because it has no initializer, it is not
     * reset after the constructor's init block runs.
     */
    private lateinit var sendMsgTMPBean: SendMsgTMPBean
}
