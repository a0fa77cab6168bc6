/*
 * Displays an HTML string from the KEY_WEBVIEW_PATH extra as page content in the layout's WebView,
 * under a toolbar with a back arrow and an optional title. init sets up the immersive bar,
 * initView enables JavaScript and turns off zoom, and initData loads the markup.
 */
package com.zentalio.common.ui

import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.databinding.ActivityWebviewContentBinding

class WebViewContentActivity : BaseActivity<ActivityWebviewContentBinding>() {

    override fun getLayoutId() = R.layout.activity_webview_content

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.webView?.settings?.run {
            javaScriptEnabled = true
            // Zoom support and both zoom control flags are off, so the page cannot be pinch- or
            // button-zoomed.
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
    }

    override fun initData() {
        mBinding?.let {
            // A missing extra becomes an empty string, which loads a blank page.
            val webUrl = intent.extras?.getString("KEY_WEBVIEW_PATH", "") ?: ""
            val title = intent.extras?.getString("KEY_WEBVIEW_TITLE")
            initToolbar(title)
            // The extra is loaded as HTML data with a null base URL, not navigated to as a URL.
            it.webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null)
        }

    }

    private fun initToolbar(title: String?) {
        // A null title keeps whatever text the layout gives tvTitle.
        title ?: return
        mBinding?.toolbarLayout?.run { tvTitle.text = title }
    }
}
