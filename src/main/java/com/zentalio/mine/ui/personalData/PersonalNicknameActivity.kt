/*
 * Nickname editor: the current nickname arrives in the result extra and prefills the field. The
 * toolbar's save button trims the input, refuses an empty name and sends it with
 * MineViewModel.requestUpdateDetail. On a successful updateDetailData result, it posts
 * updateUserDetails on LiveEventBus for other screens to observe, shows a toast and closes.
 */
package com.zentalio.mine.ui.personalData

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalNicknameBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 昵称设置: edits the nickname passed in "result" and saves it with User/UpdateDetail type 2.
 */
@Route(path = "/mine/PersonalNicknameActivity")
class PersonalNicknameActivity : BaseActivity<ActivityPersonalNicknameBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_personal_nickname

    override fun init() {
        initImmersionBar()
        // The trailing ImmersionBar init applies titleBar, which keeps the toolbar clear of the
        // status bar.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "昵称"
                tvSure.apply {
                    visibility = View.VISIBLE
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                    onSingleClick {
                        // Whitespace around the name is dropped before both the empty check and
                        // the request, so the trimmed value is what gets saved.
                        val name = mBinding?.etName?.text?.toString()?.trim() ?: ""
                        if (name.isEmpty()) {
                            showToast("请输入昵称")
                            return@onSingleClick
                        }
                        mViewModel.requestUpdateDetail(2, name)
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        // A missing intent or a missing extra leaves the field empty.
        mBinding?.etName?.setText(intent?.getStringExtra("result") ?: "")
    }

    override fun initViewModel() {
        // The indicator shows only when the request asked for loading and is still running.
        mViewModel.loadingLiveData.observe(this) {
            showLoading(it.needLoading && it.loading)
        }
        mViewModel.updateDetailData.observe(this) {
            // Only success reacts. On failure the screen stays open with the typed name kept, so
            // the user can save again.
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get<Any?>("updateUserDetails").post(null)
                showToast("修改成功")
                finish()
            }
        }
    }
}
