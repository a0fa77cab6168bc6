/*
 * Form for a new quick reply. initView keeps a live length counter, save validates the trimmed
 * text and sends it through the view model, and initViewModel reacts to the request's loading and
 * result states. The phrase posted on success is read again from the field, not taken from the
 * value that was sent.
 */
package com.zentalio.message.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityFastReplyAddWordBinding
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a quick-reply phrase (Chat/SetChatText); on success posts "addFastReply" so the phrase list
 * reloads, and closes.
 */
@Route(path = "/message/FastReplyAddWordActivity")
class FastReplyAddWordActivity : BaseActivity<ActivityFastReplyAddWordBinding>() {
    private val mViewModel: MessageViewModel by viewModel()
    /**
     * save checks the trimmed length against this limit, while the counter shows the raw length.
     * Leading or trailing spaces can therefore make the counter read higher than what is checked.
     */
    private val maxLength = 50

    override fun getLayoutId() = R.layout.activity_fast_reply_add_word

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "添加快捷回复"
                tvSure.apply {
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_6A707B))
                    visibility = View.VISIBLE
                    onSingleClick { save() }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            tvNumber.text = "0/$maxLength"
            etContent.doAfterTextChanged { tvNumber.text = "${it?.length ?: 0}/$maxLength" }
        }
    }

    private fun save() {
        val content = mBinding?.etContent?.text?.toString()?.trim() ?: ""
        // Empty text is rejected first, then length. For example, 51 characters after trimming
        // shows the limit toast and sends nothing.
        when {
            content.isEmpty() -> showToast("请输入快捷回复语")
            content.length > maxLength -> showToast("快捷回复语不能超过${maxLength}个字")
            else -> mViewModel.requestSetChatText(content)
        }
    }

    override fun initViewModel() {
        mViewModel.loadingLiveData.observe(this) {
            // A spinner shows only when the state asks for one; otherwise it is hidden.
            if (it.needLoading) showLoading(it.loading) else showLoading(false)
        }
        mViewModel.setChatTextData.observe(this) {
            // Other states keep the screen open and post nothing.
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get<Any>("addFastReply").post(content())
                finish()
            }
        }
    }

    /**
     * The field is read again at each call. Trimming matches save, so the posted text equals the
     * sent text unless the field changed in between.
     */
    private fun content() = mBinding?.etContent?.text?.toString()?.trim() ?: ""
}
