/*
 * Shows a full-screen consent dialog whose only way out for the user is its cancel or confirm
 * button, each of which runs the matching callback and then dismisses. Construction inflates the
 * layout through data binding, wires both buttons, and then turns the two bracketed titles in the
 * prompt text into tappable links. Each link opens an in-app web page through ARouter. The page's
 * URL is a common base plus an agreement code, and the page gets a localized title.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogPermissionBinding
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick

class PermissionDialog(
    context: Context,
    val cancelListener: () -> Unit,
    val confirmListener: () -> Unit
) : Dialog(context, R.style.StDialog) {


    /**
     * Assigned once in initViews during construction, so the later non-null assertion and safe
     * calls find it already set.
     */
    private var dialogBinding: DialogPermissionBinding? = null

    init {
        initViews()
    }

    private fun initViews() {
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission, null, false)
        setContentView(dialogBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        // With back press and outside taps both disabled, the user can leave only through tvCancel
        // or tvConfirm, so one of the two listeners runs.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        dialogBinding?.let {
            it.tvCancel.onSingleClick {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                cancelListener()
                dismiss()
            }

            it.tvConfirm.onSingleClick {
                confirmListener()
                dismiss()
            }

            // Must run after inflation, because it writes into tvContent on the binding.
            setLink()
        }
    }


    private fun setLink() {
        val clickString = "在您使用本地找爱APP前，请您认真阅读并充分理解《用户服务协议》和《用户隐私政策》。"

        val spannable = SpannableStringBuilder()
        spannable.append(clickString)

        // Builds the link span for a title starting at start. The target is chosen by comparing
        // start with the first 《 index: that title opens the service agreement, and any other
        // start opens the privacy policy.
        fun setLinkTxt(start: Int): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/common/WebViewActivity").withString(
                        "KEY_WEBVIEW_PATH",
                        NetWorkConstants.COMMON_URL + if (start == clickString.indexOf("《")) Constants.agreementCodeYHFW else Constants.agreementCodeYHYS
                    ).withString(
                        "KEY_WEBVIEW_TITLE",
                        context.getString(if (start == clickString.indexOf("《")) R.string.service_agreement else R.string.privacy_policy)
                    ).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.color_FF8690)
                    ds.isUnderlineText = false
                }
            }
        }
        // Each link covers one 8-character 《...》 title
        val serviceStart = clickString.indexOf("《")
        spannable.setSpan(setLinkTxt(serviceStart), serviceStart, serviceStart + 8, 0)

        // lastIndexOf finds the second title, so the two 8-character spans cover separate ranges
        // and setLinkTxt gives each a different target.
        val privacyStart = clickString.lastIndexOf("《")
        spannable.setSpan(
            setLinkTxt(privacyStart),
            privacyStart,
            privacyStart + 8,
            0
        )

        // LinkMovementMethod forwards taps to ClickableSpan.onClick; without it the spans would be
        // colored but not respond to taps.
        dialogBinding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        dialogBinding?.tvContent?.setText(spannable, TextView.BufferType.SPANNABLE)
    }

}
