/*
 * Builds a privacy settings screen with three switches: gift display, mount use, and a locally
 * stored personalization flag. Gift changes go to MineViewModel as a user-detail update, while the
 * mount switch either opens the dress-up screen (on) or sends a mount setting (off). Either
 * successful update makes CommonViewModel refetch the user's info. Each successful fetch with a
 * positive userId is saved as JSON under the "myInfo" preference key. Switch states are filled
 * from myInfo and preferences at setup, and the mount switch is refreshed from
 * Constants.myMountsBean on every onResume.
 */
package com.zentalio.mine.ui.settings

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivitySettingsPrivacyBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置页隐私设置
 */
@Route(path = "/mine/SettingsPrivacyActivity")
class SettingsPrivacyActivity : BaseActivity<ActivitySettingsPrivacyBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_settings_privacy

    override fun init() {
        initImmersionBar()
        with(ImmersionBar.with(this)) {
            // If the binding is null, no toolbar setup happens, but the bar's init still runs.
            mBinding?.toolbarLayout?.apply {
                titleBar(this.clToolbar)
                toolbar.apply {
                    this.setNavigationIcon(R.drawable.ic_arrow_black)
                    this.setNavigationOnClickListener {
                        finish()
                    }
                }
                this.tvTitle.apply {
                    this.text = "隐私设置"
                }
            }
            // Inside `with`, this call resolves to ImmersionBar's init, not this activity's, so it
            // applies the title bar configured above.
            init()
        }

    }

    override fun initView() {
        mBinding?.apply {
            this.activity = this@SettingsPrivacyActivity
            //礼物显示开关
            this.switchGiftShow.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Only the last argument is set, as 1 for on and 0 for off, matching the
                    // isShowGif == 1 check in initData.
                    mViewModel.requestUpdateUserDetail(null, null, null, null, null, null, if (isChecked) 1 else 0)
                }
            }
            //座驾开关
            this.switchUseMount.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {//跳转到换装页
                        // Turning the switch on sends no request. It stays checked until onResume
                        // resets it from Constants.myMountsBean.isSetting after returning.
                        ARouter.getInstance().build("/mine/DressUpActivity").navigation()
                    } else {
                        // Switching off sends -10. On success, the observer below refreshes my
                        // info with the true flag.
                        mViewModel.requestMountsSetting(-10)
                    }
                }
            }
            this.switchPersonalization.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Stored only in local preferences and read back in initData with a default of
                    // true.
                    SpUtils.put("personalization", isChecked)
                }
            }
        }
    }

    override fun initData() {
        mBinding?.apply {
            // Reflects the cached myInfo, so the state is only as fresh as the last saved fetch.
            this.switchGiftShow.isChecked = myInfo.isShowGif == 1
            this.switchPersonalization.isChecked = SpUtils.getBoolean("personalization", true)
        }

    }

    override fun initViewModel() {
        mBinding?.apply {
            // Both view models feed the same showLoading, so whichever emits last decides whether
            // the spinner shows.
            mViewModel.loadingLiveData.observe(this@SettingsPrivacyActivity, Observer {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else showLoading(false)
            })
            mViewModel.updateUserDetailData.observe(
                this@SettingsPrivacyActivity,
                Observer { resp ->
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            mCommonViewModel.requestGetMyInfo()
                        }
                        else -> {}
                    }
                })
            mViewModel.mountsSettingData.observe(
                this@SettingsPrivacyActivity,
                Observer { resp ->
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            mCommonViewModel.requestGetMyInfo(true)
                        }
                        else -> {}
                    }
                })
            // Requested once during setup; no observer here reads its result.
            mCommonViewModel.requestGetUserDetail(loginInfo.userId)

            mCommonViewModel.loadingLiveData.observe(this@SettingsPrivacyActivity, Observer {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else showLoading(false)
            })
            mCommonViewModel.myInfoData.observe(this@SettingsPrivacyActivity, Observer { resp ->
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val result = resp.result as MyInfoBean?
                        if (result != null) {
                            // Only non-null results with a positive userId replace the cached
                            // "myInfo" entry. Other results leave the old entry in place.
                            if (result.userId > 0) {
                                SpUtils.put("myInfo", Gson().toJson(result))
                            }
                        }
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.apply {
            // This runs again after returning from DressUpActivity, so the switch shows whatever
            // isSetting holds at that moment.
            this.switchUseMount.isChecked = Constants.myMountsBean.isSetting == 1
        }
    }

}
