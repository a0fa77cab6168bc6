/*
 * Presents a full-screen bottom sheet that confirms a points withdrawal to the user's Alipay
 * account. onCreate binds the layout, shows the account stored in myInfo, colors percentages in
 * the supplied content red, and builds the agreement line through setLink. The withdraw button
 * calls clickListener and dismisses only when the agreement checkbox is ticked. Views are created
 * in onCreate, so mBinding cannot be used before the dialog is first created or shown.
 */
package com.zentalio.mine.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.StringUtils
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.utils.singleclick.shake
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogIntegralWithdrawalBinding

/**
 * 积分提现
 */
class IntegralWithdrawalDialog(val mContext: Context,val content: String, val clickListener: () -> Unit) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private lateinit var mBinding: DialogIntegralWithdrawalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_integral_withdrawal,
            null,
            false
        )
        setContentView(mBinding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val info = myInfo
        // A phone number goes through StringUtils.settingPhone and an email through settingEmail
        // before display, and any other value is shown unchanged.
        mBinding.tvAlipay.text = if (StringUtils.isMobile(info.alipay)) StringUtils.settingPhone(info.alipay) else if (StringUtils.isEmail(info.alipay)) StringUtils.settingEmail(info.alipay) else info.alipay

        // 高亮提示文案中的百分比
        val regex = Regex("(1[0-9]|[1-9])(\\.[0-9]+)?%")
        var string = SpannableString(content)
        // Every match of 1 to 19, with optional decimals, followed by a percent sign is colored.
        // For "12.5%" at the start, the range is 0..4 and the span end is last + 1 = 5, because
        // the end passed to setSpan is exclusive.
        regex.findAll(content).forEach { result: MatchResult ->
            string.setSpan(ForegroundColorSpan(Color.RED), result.range.first, result.range.last + 1, 0)
        }
        mBinding.tvTip.setText(string)
        setLink()

        mBinding.ivBack.onSingleClick {
            this.dismiss()
        }
        mBinding.tvWithdrawal.onSingleClick {
            // With the box unchecked, the row shakes, a toast appears, and the method returns here
            // without calling clickListener or dismissing, so the user can tick the box and try
            // again.
            if (!mBinding.contactCheckBox.isChecked ) {
                mBinding.layXieyiDialogiw.shake()
                ToastUtil.show("请勾选同意《用户提现协议》")
                return@onSingleClick
            }
            clickListener()
            this.dismiss()

        }
    }
    private fun setLink() {
        val mySpannableStringBuilder = SpannableStringBuilder()

        val text = "我已阅读并同意《用户提现协议》"
        mySpannableStringBuilder.append(text)

        // The 《 sits at index 7, and the 8-character span reaches index 15, which covers the whole
        // bracketed agreement title at the end of the text.
        val index = text.indexOf("《")

        mySpannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/common/WebViewActivity")
                    .withString("KEY_WEBVIEW_PATH", NetWorkConstants.COMMON_URL + "45")
                    .withString("KEY_WEBVIEW_TITLE", context!!.getString(com.zentalio.common.R.string.service_agreement)).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context!!, com.zentalio.common.R.color.color_FF8690)
                ds.isUnderlineText = false
            }
        }, index, index + 8, 0)
        with(mBinding.tvAgreement) {
            // LinkMovementMethod routes taps to the ClickableSpan; without it the title would be
            // colored but not clickable.
            movementMethod = LinkMovementMethod.getInstance()
            setText(mySpannableStringBuilder, TextView.BufferType.SPANNABLE)
        }

    }
}
