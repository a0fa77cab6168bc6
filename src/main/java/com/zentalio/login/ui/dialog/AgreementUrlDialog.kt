/*
 * Shows a modal consent dialog whose message mixes plain prompt text with three clickable document
 * titles. Each title opens the same web view route, passing a title and a URL. Building the dialog
 * inflates the layout, sizes the window and wires the clicks in one pass. Confirm runs the
 * caller's callback and then closes the dialog, while cancel only closes it.
 */
package com.zentalio.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.login.R
import com.zentalio.login.databinding.DialogAgreementEloginBinding
import me.gujun.android.span.span

/**
 * The privacy URL and name feed only the third link, and the listener is called only from the
 * confirm button.
 */
class AgreementUrlDialog(
    context: Context,
    private val privacyUrl: String, private val privacyName: String,
    val listener: () -> Unit
) : Dialog(context, R.style.StDialog) {

    /**
     * Set only in initViews, so the non-null assertion just after inflation holds.
     */
    private var mBinding: DialogAgreementEloginBinding? = null

    /**
     * This runs after the Dialog constructor, so the context and window are already available
     * here.
     */
    init {
        initViews()
    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate<DialogAgreementEloginBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_agreement_elogin,
            null,
            false
        )
        setContentView(mBinding!!.root)

        window?.apply {
            // Full screen width, with height taken from the content and the dialog centered
            // vertically.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Together with the next line, this makes back presses and outside taps do nothing, so the
        // user must press one of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.apply {

            tvContent.text = span {
                span("注册登录前需您阅读并同意") {
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                span("《用户服务协议》") {
                    textColor = ContextCompat.getColor(context, R.color.color_66A0FF)
                    // The first two links build their URL from HTTP_HOST plus share/common.html,
                    // with a fixed agreement code as the id.
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString(
                                "KEY_WEBVIEW_TITLE",
                                "《用户服务协议》"
                            )
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                NetWorkConstants.HTTP_HOST + "share/common.html?id=${Constants.agreementCodeYHFW}"
                            )
                            .navigation()
                    }
                }

                span("《用户隐私政策》") {
                    textColor = ContextCompat.getColor(context, R.color.color_66A0FF)
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString(
                                "KEY_WEBVIEW_PATH", NetWorkConstants.HTTP_HOST + "share/common.html?id=${Constants.agreementCodeYHYS}"
                            )
                            .withString(
                                "KEY_WEBVIEW_TITLE",
                                "《用户隐私政策》"
                            )
                            .navigation()
                    }
                }
                span("和") {
                    textColor = ContextCompat.getColor(context, R.color.color_2A3034)
                }
                // The bracketed name appears only in the message, and the web view receives the
                // bare privacyName as its title, while the first two links pass bracketed titles.
                span("《${privacyName}》") {
                    textColor = ContextCompat.getColor(context, R.color.color_66A0FF)
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                privacyUrl
                            )
                            .withString(
                                "KEY_WEBVIEW_TITLE",
                                privacyName
                            )
                            .navigation()

                    }
                }
            }
            // Required so the clickable spans receive taps
            tvContent.movementMethod = LinkMovementMethod.getInstance()

            // The listener runs before dismiss, so the callback fires while the dialog is still
            // showing.
            tvConfirm.onSingleClick {
                listener.invoke()
                dismiss()
            }

            // Cancel closes the dialog without calling the listener.
            tvCancel.onSingleClick {
                dismiss()
            }

        }

    }

}
