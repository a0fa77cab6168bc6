/*
 * Non-cancelable dialog for picking and sending a confession text. It preloads a random entry from
 * professConfBean.texts into the edit box, and tapping the animation plays it and rolls a new
 * random entry. Send copies the edited text, or a fixed default when the box is empty, into the
 * picked entry, hands it to listener and closes; the close button calls cancelListener and closes.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.GetProfessConfBean
import com.zentalio.common.bean.ProfessConfTextBean
import com.zentalio.common.databinding.DialogHeartbeatBinding
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import java.util.Random

/**
 * @ClassName: HeartbeatDialog
 * @PackageName: com.zentalio.common.widget.dialog
 * @Description: 心动按钮弹窗
 *
 */
class HeartbeatDialog(context: Context,
                      private val professConfBean: GetProfessConfBean,
                      val listener: (ProfessConfTextBean) -> Unit,
                      val cancelListener: () -> Unit) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogHeartbeatBinding? = null

    /**
     * Assigned at construction before any click can fire, so the send handler always finds it
     * initialized.
     */
    private lateinit var professConfTextBean: ProfessConfTextBean

    init {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_heartbeat, null, false)
        setContentView(mBinding!!.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.let { binding ->
            binding.ivAnim.onSingleClick {
                binding.ivAnim.playAnimation()
                // Random().nextInt(size) yields 0 to size-1, e.g. 0 to 2 for three texts; an empty
                // list makes nextInt throw.
                professConfTextBean = professConfBean.texts[Random().nextInt(professConfBean.texts.size)]
                binding.etContent.setText(professConfTextBean.content)
            }

            binding.tvSend.onSingleClick {
                val content = binding.etContent.text.toString()
                // An empty box falls back to a fixed default message instead of sending blank
                // text.
                if (content.isEmpty()) {
                    professConfTextBean.content = "看到你的第一 眼,心跳的止不住!"
                } else {
                    professConfTextBean.content = binding.etContent.text.toString()
                }

                listener(professConfTextBean)

                dismiss()
            }

            binding.ivClose.onSingleClick {
                cancelListener()
                dismiss()
            }

            professConfTextBean = professConfBean.texts[Random().nextInt(professConfBean.texts.size)]
            binding.etContent.setText(professConfTextBean.content)

            // The button label shows the price from goldCount, formatted by showMoney.
            binding.tvSend.text = "发送(" + showMoney(professConfBean.goldCount.toString()) + "金币)"
        }
    }

}
