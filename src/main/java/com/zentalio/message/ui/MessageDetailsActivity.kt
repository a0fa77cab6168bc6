/*
 * Displays the full text of one message, taken from the result extra that the message list sends
 * when a row is tapped. It sits under the same toolbar setup, whose back arrow closes the screen.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityMessageDetailsBinding

@Route(path = "/message/MessageDetailsActivity")
class MessageDetailsActivity : BaseActivity<ActivityMessageDetailsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_message_details
    }

    override fun init() {
        initImmersionBar()//状态栏沉浸
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                it.tvTitle.text = "消息通知"
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@MessageDetailsActivity
        }
    }

    override fun initData() {
        mBinding?.run {
            // A missing intent, missing extras or missing result key all fall back to an empty
            // string, so the view always receives text rather than null.
            tvContent.text = intent?.extras?.getString("result", "") ?: ""
        }
    }
}
