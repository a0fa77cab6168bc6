/*
 * A modal dialog that asks the user to accept the service agreement and the privacy policy before
 * registering or logging in. Its text is one styled string in which the two bracketed titles are
 * clickable and each opens a web page through the router. Confirm calls the supplied listener and
 * then closes the dialog, while cancel only closes it. All setup runs once, from the constructor.
 */
package com.zentalio.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.login.R
import com.zentalio.login.databinding.DialogAgreementLoginBinding
import me.gujun.android.span.span

/**
 * @des 用户协议弹窗
 */
class AgreementLoginDialog(context: Context, val listener: () -> Unit) :
    Dialog(context, R.style.StDialog) {

    /**
     * Holds the binding that initViews sets, so the later non-null assertion and let block always
     * find it.
     */
    private var mBinding: DialogAgreementLoginBinding? = null

    init {
        // Runs during construction, so the content and handlers are in place before any call to
        // show.
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate<DialogAgreementLoginBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_agreement_login,
            null,
            false
        )
        // The root was inflated with no parent and not attached, so the dialog becomes its owner
        // here.
        setContentView(mBinding!!.root)
        window?.let {
            // Full screen width with height wrapping the content, centred on screen.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        // Back and outside taps cannot close the dialog, so it only closes through the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let { binding ->
            binding.tvContent.text = span {
                span("注册登录前需您阅读并同意") {
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                span("《用户服务协议》") {
                    textColor = ContextCompat.getColor(context, R.color.color_66A0FF)
                    // Opens the web view with this title and a page address built from the host
                    // plus the agreement id.
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_TITLE", "《用户服务协议》")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                "${NetWorkConstants.HTTP_HOST}share/common.html?id=${Constants.agreementCodeYHFW}"
                            ).navigation()
                    }
                }
                span("和") {
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                span("《用户隐私政策》") {
                    textColor = ContextCompat.getColor(context, R.color.color_66A0FF)
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_TITLE", "《用户隐私政策》")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                "${NetWorkConstants.HTTP_HOST}share/common.html?id=${Constants.agreementCodeYHYS}"
                            ).navigation()
                    }
                }
            }
            // Without this movement method the clickable spans would not respond to taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

            binding.tvConfirm.onSingleClick {
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // showing.
                listener.invoke()
                dismiss()
            }
            binding.tvCancel.onSingleClick {
                // Cancel closes without calling the listener.
                dismiss()
            }
        }
    }
}
