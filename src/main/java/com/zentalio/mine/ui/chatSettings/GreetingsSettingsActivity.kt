/*
 * Shows whether the text, picture and voice greetings are set, with "已设置" for a set value and an
 * empty label otherwise. initData first fills the labels from the cached myInfo. Posting
 * "updateChatSayHi" makes CommonViewModel fetch the user's info again. A successful response
 * refreshes the same three labels and caches the data as JSON under "myInfo" when userId is
 * positive. Each row opens its editor through ARouter; picture and voice first ask for storage
 * permissions plus camera or audio recording, and offer a dialog leading to app settings when
 * refused.
 */
package com.zentalio.mine.ui.chatSettings

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityGreetingsSettingsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/GreetingsSettingsActivity")
class GreetingsSettingsActivity : BaseActivity<ActivityGreetingsSettingsBinding>() {
    /**
     * Resolved lazily by Koin on first access.
     */
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId() = R.layout.activity_greetings_settings

    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        mBinding?.let { it.toolbarLayout?.run {
                immersionBar.titleBar(clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "打招呼用语"
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
        }
    }

    override fun initData() {
        mBinding?.let { binding ->
            LiveEventBus.get<Any?>("updateChatSayHi").observe(this) { mCommonViewModel.requestGetMyInfo() }
            myInfo.let {
                it.run {
                    // isNullOrEmpty treats null and "" alike, so either leaves the label blank.
                    binding.tvText.text = if (sayHi.isNullOrEmpty()) "" else "已设置"
                    binding.tvPicture.text = if (sayHiImage.isNullOrEmpty()) "" else "已设置"
                    binding.tvVoice.text = if (sayHiVoice.isNullOrEmpty()) "" else "已设置"
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let {
            mCommonViewModel.loadingLiveData.observe(this) { loading ->
                if (loading.needLoading) {
                    showLoading(loading.loading)
                } else {
                    showLoading(false)
                }
            }
            mCommonViewModel.myInfoData.observe(this) { resp ->
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    resp.result?.let { data ->
                        if(data.userId>0){
                            SpUtils.put("myInfo",Gson().toJson(data))
                        }
                        it.run {
                            tvText.text = if (data.sayHi.isNullOrEmpty()) "" else "已设置"
                            tvPicture.text = if (data.sayHiImage.isNullOrEmpty()) "" else "已设置"
                            tvVoice.text = if (data.sayHiVoice.isNullOrEmpty()) "" else "已设置"
                        }
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                llText -> ARouter.getInstance().build("/mine/GreetingsWordActivity").navigation()
                // RxPermissions request emits one Boolean that is true only when all listed
                // permissions are granted. For example, storage granted but camera denied gives
                // false and shows the dialog.
                llPicture -> RxPermissions(this@GreetingsSettingsActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe { b: Boolean ->
                        if (b) {
                            ARouter.getInstance().build("/mine/GreetingsPictureActivity").navigation()
                        } else {
                            // Only the callback value 2 opens the system settings page; any other
                            // value does nothing here.
                            OpenPermissionDialog(mContext, "选择图片需要读取储存卡、相机权限") { i ->
                                if (i == 2) AppUtil.toSettings(mContext)
                            }.show()
                        }
                    }
                // Follows the same flow as the picture row, with RECORD_AUDIO in place of CAMERA.
                llVoice -> RxPermissions(this@GreetingsSettingsActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe { b: Boolean ->
                        if (b) {
                            ARouter.getInstance().build("/mine/GreetingsVoiceActivity").navigation()
                        } else {
                            OpenPermissionDialog(mContext, "选择语音需要读取储存卡、录音权限") { i ->
                                if (i == 2) AppUtil.toSettings(mContext)
                            }.show()
                        }
                    }
            }
        }
    }
}
