/*
 * Supplies one styling function for each part of the login agreement line. Each class is a (Span)
 * -> Unit, so a span builder can hand it the part to style. The three agreement parts share
 * agreementLink and differ only in the title and the agreement code.
 */
package com.zentalio.login.ui

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import me.gujun.android.span.Span

/**
 * Span styles of the agreement line under the login button: plain white text and orange links that
 * open the agreement page in the web view.
 */
private fun Span.agreementLink(title: String, code: Int) {
    textColor = Color.parseColor("#FF7A3E")
    // A tap opens the web view route. The path is HTTP_HOST followed by "share/common.html?id="
    // and the code, so code 7 gives "<host>share/common.html?id=7".
    onClick = {
        ARouter.getInstance().build("/common/WebViewActivity")
            .withString("KEY_WEBVIEW_TITLE", title)
            .withString("KEY_WEBVIEW_PATH", "${NetWorkConstants.HTTP_HOST}share/common.html?id=$code")
            .navigation()
    }
}

/**
 * Sets only the colour, so this part gets no tap handler.
 */
class PhoneLoginSpan(private val activity: LoginActivity) : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.textColor = Color.WHITE
    }
}

class UserServiceSpan(private val activity: LoginActivity) : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.agreementLink("《用户服务协议》", Constants.agreementCodeYHFW)
    }
}

class PrivacyPolicySpan(private val activity: LoginActivity) : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.agreementLink("《隐私政策》", Constants.agreementCodeYHYS)
    }
}

class CoinRechargeSpan(private val activity: LoginActivity) : (Span) -> Unit {
    override fun invoke(span: Span) {
        span.agreementLink("《金币充值协议》", Constants.agreementCodeJBCZ)
    }
}
