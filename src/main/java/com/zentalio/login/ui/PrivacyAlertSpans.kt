package com.zentalio.login.ui

import android.content.Context
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import me.gujun.android.span.Span

/**
 * Span styles of the one-tap login's consent dialog: dark plain text and orange links that open
 * the page in the web view.
 */
private fun Span.privacyText() {
    textColor = Color.parseColor("#2A3034")
}

private fun Span.privacyLink(title: String, url: String) {
    textColor = Color.parseColor("#FF7A30")
    onClick = {
        ARouter.getInstance().build("/common/WebViewActivity")
            .withString("KEY_WEBVIEW_TITLE", title)
            .withString("KEY_WEBVIEW_PATH", url)
            .navigation()
    }
}

private fun agreementUrl(code: Int) = "${NetWorkConstants.HTTP_HOST}share/common.html?id=$code"

class PrivacyIntroSpan(private val context: Context) : (Span) -> Unit {
    override fun invoke(span: Span) = span.privacyText()
}

class ConjunctionSpan(private val context: Context) : (Span) -> Unit {
    override fun invoke(span: Span) = span.privacyText()
}

/**
 * The operator's own terms; an unknown operator (code other than "1", "2", "3") has no url, so the
 * name stays a styled label without a link.
 */
class OperatorLinkSpan(
    private val context: Context,
    private val url: String,
    private val name: String,
    private val code: String?
) : (Span) -> Unit {
    override fun invoke(span: Span) {
        if (code != null && url.isNotEmpty()) span.privacyLink(name, url) else span.privacyText()
    }
}

class UserServiceLinkSpan(private val context: Context) : (Span) -> Unit {
    override fun invoke(span: Span) =
        span.privacyLink("《用户服务协议》", agreementUrl(Constants.agreementCodeYHFW))
}

class PrivacyPolicyLinkSpan(private val context: Context) : (Span) -> Unit {
    override fun invoke(span: Span) =
        span.privacyLink("《用户隐私政策》", agreementUrl(Constants.agreementCodeYHYS))
}

class CoinRechargeLinkSpan(private val context: Context) : (Span) -> Unit {
    override fun invoke(span: Span) =
        span.privacyLink("《金币充值协议》", agreementUrl(Constants.agreementCodeJBCZ))
}
