/*
 * Appeal screen where the user types a reason and submits it, together with the punishment id
 * taken from the launching intent. Submit trims the text, rejects it when empty and calls
 * MineViewModel.UserApplyAppeal. A successful applyAppealData result shows a toast and closes the
 * screen; other states leave it open.
 */
package com.zentalio.mine.ui.help

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAppealUnsealBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 申诉解禁: the punished user writes an appeal for the punishment "detailsId" (User/UserApplyAppeal).
 */
@Route(path = "/mine/AppealUnsealActivity")
class AppealUnsealActivity : BaseActivity<ActivityAppealUnsealBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_appeal_unseal

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "申诉解禁"
            }
        }.init()
    }

    override fun initView() {
        mBinding?.run {
            tvSubmit.text = "提交"
            tvSubmit.onSingleClick {
                // Trimmed so that an appeal made only of spaces is refused.
                val content = etContent.text.toString().trim()
                if (content.isEmpty()) {
                    showToast("请输入申诉内容")
                    return@onSingleClick
                }
                // A missing detailsId extra becomes 0 and is sent as is. The third argument is
                // always an empty string here.
                mViewModel.UserApplyAppeal(intent.getIntExtra("detailsId", 0), content, "")
            }
        }
    }

    override fun initViewModel() {
        // Loading shows only when the call asked for it and is still in progress.
        mViewModel.loadingLiveData.observe(this) {
            showLoading(it.needLoading && it.loading)
        }
        mViewModel.applyAppealData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                showToast("提交成功")
                finish()
            }
        }
    }
}
