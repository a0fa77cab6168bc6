/*
 * Shows a web page in a WebView built at runtime and lets the page's scripts open native screens.
 * initData reads the path and title extras, fills the toolbar, builds and configures the WebView,
 * and then gives the JS bridge its activity reference. The page's releaseDynamicOfTopic call asks
 * the view model for a topic. initViewModel handles the result: it stores the topic, asks for
 * storage, camera and audio permissions, and then either routes to the publish screen or offers
 * the settings dialog. onDestroy tears down the WebView that initData created.
 */
package com.zentalio.common.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.databinding.ActivityWebviewBinding
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    private lateinit var mWebView: WebView

    /**
     * One bridge object lives as long as the activity. Its activity field stays null until
     * initData runs, so a releaseDynamicOfTopic call before then does nothing.
     */
    private val interFace = JsInterface()

    private val mViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId() = R.layout.activity_webview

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

    override fun initData() {
        val webUrl = intent.extras?.getString("KEY_WEBVIEW_PATH")
        val title = intent.extras?.getString("KEY_WEBVIEW_TITLE")
        initToolbar(title)
        initWebView(webUrl)

        interFace.activity = this
    }

    private fun initWebView(webUrl: String?) {
        // -1 for both sizes is MATCH_PARENT, so the WebView fills the container frame it is added
        // to on the next line.
        mWebView = WebView(this).apply { layoutParams = FrameLayout.LayoutParams(-1, -1) }
        mBinding?.flWebviewContain?.addView(mWebView)
        with(mWebView.settings) {
            // 设置是否开启 DOM storage API 功能
            domStorageEnabled = true
            // 将图片调整到适合WebView的大小
            useWideViewPort = true
            // 缩放至屏幕的大小
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        // Page scripts reach JsInterface methods through the global object webShare, for example
        // webShare.toUserInfo("42").
        mWebView.addJavascriptInterface(interFace, "webShare")
        mWebView.run {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url == null) return false

                    url.run {
                        try {

                            if (startsWith("weixin://") || startsWith("jianshu://")) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                                startActivity(intent)
                                return true
                            }
                        } catch (e: java.lang.Exception) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                            return true//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                        }

                        view?.loadUrl(this)
                        return true
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // The bar shows while progress is below 100 and hides at 100. For example, 45
                    // shows the bar filled to 45.
                    mBinding?.progressBar?.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
                    mBinding?.progressBar?.progress = newProgress
                }
            }

            // A missing KEY_WEBVIEW_PATH extra loads an empty string.
            loadUrl(webUrl ?: "")
        }
    }

    override fun initViewModel() {
        // No observers are attached when there is no binding.
        mBinding ?: return
        mViewModel.loadingLiveData.observe(this, Observer {
            // When needLoading is false, the spinner is always hidden, whatever the loading flag
            // says.
            if (it.needLoading) {
                showLoading(it.loading)
            } else {

                showLoading(false)
            }
        })

        mViewModel.subjectData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                (it.result as TopicItemBean?)?.run {
                    // The topic is kept in shared Constants before permissions are asked, because
                    // the navigation below carries no topic extras.
                    Constants.topicItemBean = this
                    RxPermissions(this@WebViewActivity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ).subscribe {
                        // RxPermissions emits a single true only when all four permissions are
                        // granted.
                        if (it) {

                            ARouter.getInstance()
                                .build("/dynamic/PublishDynamicMenuActivity")
                                .navigation()

                        } else {
                            OpenPermissionDialog(
                                mContext, "发布动态需要读取储存卡、录音、相机权限"
                            ) { pos: Int ->
                                if (pos == 2) {
                                    AppUtil.toSettings(mContext)
                                }
                            }.show()

                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        // Webview进行销毁,切勿在其它地方进行销毁
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.clearHistory();

        ((mWebView.getParent()) as ViewGroup).removeView(mWebView);
        mWebView.destroy();
        super.onDestroy()
    }

    private fun initToolbar(title: String?) {
        // A null title leaves the toolbar text unchanged.
        title ?: return
        mBinding?.toolbarLayout?.run { tvTitle.text = title }
    }

    // 供网页 JS 调用的接口
    class JsInterface {

        /**
         * Set in initData. While it is null, the bridge ignores topic requests.
         */
        var activity: WebViewActivity? = null

        /**
         * massage is not read or written by any method shown here.
         */
        var massage: String = ""

        @JavascriptInterface
        fun releaseDynamicOfTopic(topicId: String) {
            // topicId must parse as an Int. Non-numeric text throws NumberFormatException on the
            // WebView's bridge thread.
            activity?.run { mViewModel.requestGetSubject(topicId.toInt()) }
        }

        @JavascriptInterface
        fun toDynamicDetails(dynamicId: String, type: String) {
            // Type "3" opens the video detail screen. Any other type opens the regular detail
            // screen. Both pass the numeric id as "detailsId".
            if (type == "3") {
                ARouter.getInstance()
                    .build("/dynamic/DynamicVideoDetailsActivity")
                    .withInt("detailsId", dynamicId.toInt())
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/dynamic/DynamicDetailsActivity")
                    .withInt("detailsId", dynamicId.toInt())
                    .navigation()
            }
        }

        @JavascriptInterface
        fun toUserInfo(userId: String) {
            // userId must be numeric text. It is sent as the Int extra "userId".
            ARouter.getInstance()
                .build("/home/PersonalDetailsActivity")
                .withInt("userId", userId.toInt())
                .navigation()
        }

        @JavascriptInterface
        fun toTopicDetails(topicId: String) {
            // The topic id goes under the same "detailsId" key that the dynamic detail screens
            // use.
            ARouter.getInstance()
                .build("/home/TopicDetailsActivity")
                .withInt("detailsId", topicId.toInt())
                .navigation()
        }
    }
}
