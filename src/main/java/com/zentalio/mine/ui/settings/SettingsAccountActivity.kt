/*
 * Shows the signed-in account's mobile number, real-name status and real-person status, and sends
 * taps to the phone-change, account-cancellation and verification screens. initData requests user
 * details through CommonViewModel and keeps the latest successful result in detailsBean, which
 * click then reads. The two verification rows do nothing until that first success arrives. An
 * "updateUserDetails" bus event refreshes the number and asks for the details again, so the labels
 * follow changes made on other screens.
 */
package com.zentalio.mine.ui.settings

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivitySettingsAccountBinding
import com.zentalio.mine.ui.dialog.WriteOffV2Dialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/SettingsAccountActivity")
class SettingsAccountActivity : BaseActivity<ActivitySettingsAccountBinding>() {

    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * Set only by a successful detail response; click checks isInitialized first because taps can
     * come before the first response.
     */
    private lateinit var detailsBean: UserBean

    override fun getLayoutId(): Int {
        return R.layout.activity_settings_account
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)

                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = getString(R.string.mine_settings_account)
            }
        }.init()
    }

    override fun initView() {
        // Passes this activity to the layout's data-binding variable.
        mBinding?.activity = this
    }

    override fun initData() {
        mBinding?.apply {
            tvMobile.text = loginInfo.mobile
            // Refresh the shown account data whenever the user details change elsewhere
            LiveEventBus.get<Any>("updateUserDetails").observe(this@SettingsAccountActivity) {
                tvMobile.text = loginInfo.mobile
                mCommonViewModel.requestGetUserDetail(loginInfo.userId)
            }
        }

        mCommonViewModel.requestGetUserDetail(loginInfo.userId)
        // When needLoading is false the indicator is forced off, whatever the loading flag says.
        mCommonViewModel.loadingLiveData.observe(this) {
            if (it.needLoading)
                showLoading(it.loading)
            else
                showLoading(false)
        }
        mCommonViewModel.userDetailData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS && it.result != null) {
                detailsBean = it.result!!
                // This label reads the cached loginInfo.status (2 counts as done), not the fetched
                // result, so it changes only when loginInfo does.
                mBinding?.tvAuthentication?.text = if (loginInfo.status == 2) "已实名" else "未实名"
                mBinding?.tvRealPeople?.text = if (it.result!!.isReal == 1) "已认证" else "未认证"
            }
        }
    }

    override fun click(view: View) {
        when (view) {
            mBinding?.llPhone -> {
                ARouter.getInstance().build("/mine/ChangePhoneOneActivity")
                    .navigation()
            }

            mBinding?.tvWriteOff -> {
                // A callback value of 2 opens the cancellation screen; any other value leads
                // nowhere from here.
                WriteOffV2Dialog(mContext) {
                    if (it == 2)
                        ARouter.getInstance().build("/mine/SettingsWriteOffActivity")
                            .navigation()
                }.show()
            }

            mBinding?.llRealPeople -> {
                if (!::detailsBean.isInitialized) {
                    return
                }
                // Users with isReal 1 stay on this screen.
                if (detailsBean.isReal != 1)
                    ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
            }

            mBinding?.llAuthentication -> {
                if (!::detailsBean.isInitialized) {
                    return
                }
                // Status 2 leaves the row inert; otherwise real-person verification comes first,
                // so isReal 0 shows a toast instead of navigating.
                if (loginInfo.status != 2) {
                    if (detailsBean.isReal != 1) {
                        showToast("请先进行真人认证")
                        return
                    }
                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity")
                        .navigation()
                }
            }
        }
    }
}
