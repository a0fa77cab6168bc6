/*
 * Lets the user edit the greeting text, capped at 50 characters with a live count, prefilled from
 * myInfo.sayHi. The save button in the toolbar trims the text and refuses it when empty. Otherwise
 * it sends the text through MineViewModel.requestUpdateChat. A successful updateChatData result
 * posts updateChatSayHi on LiveEventBus for other screens to observe, shows a toast and closes the
 * screen.
 */
package com.zentalio.mine.ui.chatSettings

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityGreetingsWordBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 打招呼文字: edits the greeting text (chat setting type 2, sayHi).
 */
@Route(path = "/mine/GreetingsWordActivity")
class GreetingsWordActivity : BaseActivity<ActivityGreetingsWordBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    /**
     * The limit is enforced by truncation in the text watcher and also shown as the denominator of
     * the count.
     */
    private val maxContentLength = 50

    override fun getLayoutId() = R.layout.activity_greetings_word

    override fun init() {
        initImmersionBar()
        // titleBar keeps the toolbar container clear of the status bar. The init call after this
        // block applies everything configured here.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                toolbarLine.visibility = View.GONE
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "打招呼文字"
                tvSure.apply {
                    visibility = View.VISIBLE
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    onSingleClick {
                        // Trimmed first, so a greeting made only of spaces counts as empty.
                        val text = mBinding?.etContent?.text?.toString()?.trim() ?: ""
                        if (text.isEmpty()) {
                            showToast("请输入打招呼文字")
                            return@onSingleClick
                        }
                        mViewModel.requestUpdateChat(2, text, true)
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            etContent.doAfterTextChanged {
                val length = it?.length ?: 0
                // delete edits the same Editable, which fires this watcher again at exactly 50, so
                // the second pass only updates the count. For example, pasting 55 characters drops
                // the last 5, and the count reads 50/50.
                if (length > maxContentLength) {
                    it?.delete(maxContentLength, length)
                }
                tvNumber.text = "${it?.length ?: 0}/$maxContentLength"
            }
            // setText runs after the watcher is attached, so a stored greeting longer than 50
            // characters is cut as well.
            etContent.setText(myInfo.sayHi)
            tvNumber.text = "${etContent.text.length}/$maxContentLength"
        }
    }

    override fun initViewModel() {
        mViewModel.loadingLiveData.observe(this) {
            // The indicator is shown only when the request asked for it and is still running.
            showLoading(it.needLoading && it.loading)
        }
        mViewModel.updateChatData.observe(this) {
            // Any other data state leaves the screen open with the text kept, so the user can
            // press save again.
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get<Any?>("updateChatSayHi").post(null)
                mViewModel.showToast("修改成功")
                finish()
            }
        }
    }
}
