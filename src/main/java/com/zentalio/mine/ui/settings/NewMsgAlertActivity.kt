/*
 * Shows a notification settings screen with three switches. The sound and vibration switches are
 * restored from saved preferences, and switchYL is set from a value fetched through the view
 * model. Nothing is saved while the screen is open. All three states are written to preferences in
 * onDestroy, and an event is then posted on setYueLaoQianXian.
 */
package com.zentalio.mine.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityNewMsgAlertBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

//新消息提示
@Route(path = "/mine/NewMsgAlertActivity")
class NewMsgAlertActivity : BaseActivity<ActivityNewMsgAlertBinding>() {
    private val mViewModel by viewModel<CommonViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.activity_new_msg_alert
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(this.clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    // Closing the screen here also leads to onDestroy, where the switch states get
                    // saved.
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                tvTitle.text = "新消息提示"
            }
        }.init()
    }

    override fun initView() {
        super.initView()
        mBinding?.activity = this
    }

    override fun initData() {
        super.initData()
        // Both default to true, so sound and vibration show as enabled until the user turns them
        // off.
        val des1 = SpUtils.getBoolean("IsMsgShowMusic", true)
        val des2 = SpUtils.getBoolean("IsMsgShowVibra", true)
        mBinding?.switchMusic?.isChecked = des1
        mBinding?.switchVibra?.isChecked = des2
        mViewModel.getRandom()
        mViewModel.getRandomData.observe(this){
            it?.let {
                val result = it.result as SayHiTaskBean?
                val data = result?.data ?: "0"
                // A missing result or data counts as "0" and turns switchYL on; any other value,
                // e.g. "1", turns it off.
                val check = if (data == "0") true else false
                mBinding?.switchYL?.isChecked = check
            }
        }
    }

    override fun onDestroy() {
        // The states are read before super.onDestroy() runs.
        SpUtils.put("IsMsgShowMusic", mBinding?.switchMusic?.isChecked)
        SpUtils.put("IsMsgShowVibra", mBinding?.switchVibra?.isChecked)
        SpUtils.put("IsYueLaoLine", mBinding?.switchYL?.isChecked)
        // The event carries no payload; it only signals that the switch states were just saved.
        LiveEventBus.get<Any>("setYueLaoQianXian").post(null)
        super.onDestroy()
    }


}
