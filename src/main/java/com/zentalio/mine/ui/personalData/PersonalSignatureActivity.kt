/*
 * Signature editor whose text is capped at 30 characters with a live count and prefilled from the
 * result extra. Unlike the nickname screen, the activity is also passed to the layout as a binding
 * variable, and the text may be saved empty. Save trims the text and calls
 * MineViewModel.requestUpdateDetail. Success posts updateUserDetails on LiveEventBus, shows a
 * toast and closes.
 */
package com.zentalio.mine.ui.personalData

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalSignatureBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 签名设置: edits the signature passed in "result" (at most 30 characters) and saves it with User/UpdateDetail type 5.
 */
@Route(path = "/mine/PersonalSignatureActivity")
class PersonalSignatureActivity : BaseActivity<ActivityPersonalSignatureBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_personal_signature

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "个性签名"
                tvSure.apply {
                    visibility = View.VISIBLE
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    onSingleClick {
                        // There is no empty check here, so saving a blank field sends an empty
                        // string.
                        val text = mBinding?.etSignature?.text?.toString()?.trim() ?: ""
                        mViewModel.requestUpdateDetail(5, text)
                    }
                }
            }
        }.init()
    }

    /**
     * Declared below init, but property initializers run in the constructor, so the value is set
     * before any lifecycle callback uses it.
     */
    private val maxLength = 30

    override fun initView() {
        mBinding?.run {
            // Passes the activity to the layout as its activity variable.
            activity = this@PersonalSignatureActivity
            etSignature.doAfterTextChanged {
                val length = it?.length ?: 0
                // delete fires this watcher again at exactly 30, and that pass only refreshes the
                // count. For example, pasting 35 characters leaves 30, and the count reads 30/30.
                if (length > maxLength) it?.delete(maxLength, length)
                tvNumber.text = "${it?.length ?: 0}/$maxLength"
            }
            // Filled after the watcher is attached, so an incoming signature longer than 30
            // characters is cut too.
            etSignature.setText(intent?.getStringExtra("result") ?: "")
            tvNumber.text = "${etSignature.text.length}/$maxLength"
        }
    }

    override fun initViewModel() {
        // The indicator shows only when the request asked for loading and is still running.
        mViewModel.loadingLiveData.observe(this) {
            showLoading(it.needLoading && it.loading)
        }
        // The same updateUserDetails event as the nickname screen posts, so one observer picks up
        // either edit.
        mViewModel.updateDetailData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get<Any?>("updateUserDetails").post(null)
                showToast("修改成功")
                finish()
            }
        }
    }
}
